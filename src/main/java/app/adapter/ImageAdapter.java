/*
 * Shows a list of drawable resource ids as center-cropped images in a RecyclerView. setData
 * replaces the ids and posts change notifications. onBindViewHolder loads the id for the holder's
 * position and routes image clicks to handleClick, which passes the view and position to the
 * listener set by setOnItemClickListener and then records selectedPosition.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

import app.real.binding.BackgroundTemplateItemBinding;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class ImageAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Drawable resource ids, one per row; setData replaces the contents in place rather than
     * swapping the list.
     */
    public List<Integer> items = new ArrayList<>();
    @SuppressLint("ResourceType")
    public final void bindImage(BackgroundTemplateItemBinding binding, @IdRes int resId) {
        // CENTER_CROP scales the image to fill the view on both axes, cropping whichever axis
        // overflows.
        binding.ivBackground.setScaleType(ImageView.ScaleType.CENTER_CROP);
        binding.ivBackground.setImageResource(resId);
    }

    /**
     * Stays at minus one until the first click; handleClick sets it after the listener runs, so
     * the listener still sees the previous selection.
     */
    public int selectedPosition = -1;

    public Function2<? super View, ? super Integer, Unit> clickListener;

    public final void setOnItemClickListener(Function2<? super View, ? super Integer, Unit> block) {
        this.clickListener = block;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The default returns 0, so every row shares one view type and one holder kind.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ImageViewHolder) {
            BackgroundTemplateItemBinding binding = ((ImageViewHolder)holder).getBinding();
            int pos = holder.getAbsoluteAdapterPosition();

            bindImage(binding, this.items.get(pos));
            binding.ivBackground.setOnClickListener(view -> handleClick(this, holder, view));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BackgroundTemplateItemBinding binding =
                BackgroundTemplateItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new ImageViewHolder(binding);
    }

    public final void setData(List<Integer> list) {
        // areEqual is null-safe and compares the lists element by element, so equal ids, or the
        // items list itself, skip the remove and insert notifications.
        if (!Intrinsics.areEqual(list, this.items)) {
            int s = this.items.size();
            this.items.clear();
            this.notifyItemRangeRemoved(0, s);
            this.items.addAll(list);
            this.notifyItemRangeInserted(0, list.size());
        }

        // Runs even when nothing changed, so equal data still rebinds the first list.size() rows.
        this.notifyItemRangeChanged(0, list.size());
    }

    public static final void handleClick(ImageAdapter adapter, RecyclerView.ViewHolder holder, View view) {
        Function2 clickListener = adapter.clickListener;
        if (clickListener != null) {
            clickListener.invoke(view, holder.getAbsoluteAdapterPosition());
        }

        adapter.selectedPosition = holder.getAbsoluteAdapterPosition();
    }

    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        public final BackgroundTemplateItemBinding binding;

        public ImageViewHolder(BackgroundTemplateItemBinding bind) {
            super(bind.getRoot());
            binding = bind;
        }

        public final BackgroundTemplateItemBinding getBinding() {
            return binding;
        }
    }
}
