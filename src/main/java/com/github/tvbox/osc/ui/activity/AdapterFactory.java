/*
 * Supplies the zero-argument factory that the activity's lazy adapter field calls once to build
 * its DeviceAdapter, through a shared singleton instance.
 */
package com.github.tvbox.osc.ui.activity;

import androidx.annotation.NonNull;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdapterFactory extends Lambda<DlnaActivity.DeviceAdapter> implements Function0<DlnaActivity.DeviceAdapter> {
    public static final AdapterFactory INSTANCE = new AdapterFactory();

    @NonNull
    @Override
    public final DlnaActivity.DeviceAdapter invoke() {
        return new DlnaActivity.DeviceAdapter();
    }

    public AdapterFactory() {
        // Arity 0 tells the Kotlin Lambda base that invoke takes no arguments.
        super(0);
    }
}
