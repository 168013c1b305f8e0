package com.torvafen.app_real.real.home;

import android.view.View;

import rb.l_2;

import sb.k_2;

import app.real.binding.FragmentRealHomeBinding;

// Function reference to FragmentRealHomeBinding::bind, used by the fragment's view-binding delegate.
public final class ViewBinderFactory extends k_2 implements l_2<View, FragmentRealHomeBinding> {
    public static final ViewBinderFactory INSTANCE = new ViewBinderFactory();

    public ViewBinderFactory() {
        super(1, FragmentRealHomeBinding.class, "bind", "bind(Landroid/view/View;)Lcom/torvafen/app_real/databinding/FragmentRealHomeBinding;", 0);
    }

    @Override
    public final FragmentRealHomeBinding invoke(View p0) {
        return FragmentRealHomeBinding.bind(p0);
    }
}
