/*
 * Shows a vertical list of devices and starts a device search. On init it reads the url and title
 * extras, sets up the list with a lazily built adapter, and observes the view model's device list.
 * It also wires item, back and refresh clicks, then searches. The activity is registered with the
 * shared DLNA service between onStart and onStop.
 */
package com.github.tvbox.osc.ui.activity;

import androidx.annotation.NonNull;
import androidx.base.BackClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import androidx.base.DeviceInfo;
import androidx.base.DevicesObserver;
import androidx.base.DlnaDeviceItem;
import androidx.base.DlnaManager;
import androidx.base.DlnaViewModel;
import androidx.base.ItemClickListener;
import kotlin.LazyKt;
import kotlin.Lazy;
import androidx.base.RefreshClickListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dstukalov.videoconverter.R;
import com.github.tvbox.osc.base.BaseActivity;

public final class DlnaActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;

    public String url;

    public String title;

    public RecyclerView recyclerView;

    /**
     * Built on first getValue; ViewModelProvider scopes it to this activity, so it outlives
     * configuration changes.
     */
    public final Lazy<DlnaViewModel> viewModel = LazyKt.lazy(
            /* initializer= */ () -> new ViewModelProvider(DlnaActivity.this).get(DlnaViewModel.class));

    /**
     * Built once by AdapterFactory on first access; getAdapter returns this same instance to both
     * the RecyclerView and the click listener.
     */
    public final Lazy<DeviceAdapter> adapter = LazyKt.lazy(
            /* initializer= */ AdapterFactory.INSTANCE);

    @Override
    public void init() {
        // Missing extras become empty strings, so url and title are never null after init.
        url = getIntent().getStringExtra("url") != null ? getIntent().getStringExtra("url") : "";
        title = getIntent().getStringExtra("title") != null ? getIntent().getStringExtra("title")
                : "";
        recyclerView = findViewById(R.id.rv_dlna_activity_device);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(/* orientation= */ LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(getAdapter());

        getAdapter().setOnItemClickListener(new ItemClickListener(this));

        DevicesObserver devicesObserver = new DevicesObserver(this);
        // This activity is the lifecycle owner, so the observation is bound to its lifecycle.
        viewModel.getValue().devices.observe(
                /* owner= */ this,
                /* observer= */ devicesObserver);
        findViewById(R.id.ivBack).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.ivRefresh).setOnClickListener(new RefreshClickListener(this));
        // Search is issued last, after the adapter, observer and listeners are in place; a null
        // device is passed with mx 60.
        DlnaManager.INSTANCE.getService().search(
                /* device= */ null,
                /* mx= */ 60);
    }

    public static final class DeviceAdapter extends BaseQuickAdapter<DlnaDeviceItem, BaseViewHolder> {
        public DeviceAdapter() {
            // Null data starts the adapter empty; each row is inflated from item_dlna_device_1.
            super(R.layout.item_dlna_device_1, /* data= */ null);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, @NonNull DlnaDeviceItem item) {
            DeviceInfo device = item.device;
            // An item with no device info shows null as its name text.
            helper.setText(
                    R.id.tvName,
                    device != null ? device.name : null);
        }
    }

    public final DeviceAdapter getAdapter() {
        return this.adapter.getValue();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration pairs with the unregister in onStop, so the service holds this activity
        // only while it is started.
        DlnaManager.INSTANCE.getService().register(this);
    }

    @Override
    public void onStop() {
        // Unregisters before calling super.onStop, mirroring the order in onStart.
        DlnaManager.INSTANCE.getService().unregister(this);
        super.onStop();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dlna;
    }
}
