/*
 * Maps a layout root view to its `RealTemplateDetailBinding` for `RealHomeFragment`'s binding
 * delegate.
 */
package com.torvafen.app_real.real.home;

import android.view.View;

import kotlin.jvm.functions.Function1;


import app.real.binding.RealTemplateDetailBinding;

// Function reference to RealTemplateDetailBinding::bind, used by the fragment's view-binding delegate.
public final class ViewBinderFactory implements Function1<View, RealTemplateDetailBinding> {
    /**
     * Stateless single instance shared by every fragment instance.
     */
    public static final ViewBinderFactory INSTANCE = new ViewBinderFactory();

    public ViewBinderFactory() {
    }

    @Override
    public final RealTemplateDetailBinding invoke(View view) {
        return RealTemplateDetailBinding.bind(view);
    }
}
