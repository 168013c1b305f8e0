/*
 * Shows photo filter models as rows, each with the filter's image and a background view whose
 * visibility follows the model's show flag; the base class holds the items and calls
 * onBindViewHolder with each row's model.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torvafen.app_real.real.model.RealPhotoFilterModel;

import java.util.List;

import app.real.binding.PhotoFilterItemBinding;

import com.chad.library.adapter4.BaseQuickAdapter;

public final class PhotoFilterAdapter
        extends BaseQuickAdapter<RealPhotoFilterModel, PhotoFilterAdapter.FilterViewHolder> {

    public final int layoutRes;

    public PhotoFilterAdapter(
            int layoutRes,
            List<RealPhotoFilterModel> items){
        super(items);
        this.layoutRes = layoutRes;
    }

    @Override
    public FilterViewHolder onCreateViewHolder(
            Context context,
            ViewGroup parent,
            int viewType) {
        PhotoFilterItemBinding binding =
                PhotoFilterItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new FilterViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, int position, RealPhotoFilterModel model) {
        // A null model leaves the holder's views as they were last bound.
        if (model != null) {

            holder.getBinding().ivStylePhoto.setImageResource(model.getImg());
            // GONE drops the text view from layout entirely, while INVISIBLE on the background
            // keeps its space, so rows keep the same size whether or not show is set.
            holder.getBinding().tvStyleText.setVisibility(View.GONE);
            holder.getBinding().tvPhotoFilterBg.setVisibility(model.getShow()? View.VISIBLE: View.INVISIBLE);
        }

    }

    public static final class FilterViewHolder extends RecyclerView.ViewHolder {
        public final PhotoFilterItemBinding binding;

        public FilterViewHolder(PhotoFilterItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final PhotoFilterItemBinding getBinding() {
            return this.binding;
        }
    }
}
