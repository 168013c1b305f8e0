/*
 * Plays one looping video per row, each from a raw resource id in resIds. Binding builds an
 * android.resource URI from the activity's package name and the id, hands it to the row's player
 * and starts it; configurePlayer runs on the prepared callback to start and loop playback.
 */
package app.adapter;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.real.binding.ProcessBannerBinding;

public final class VideoAdapter
        extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {

    public final FragmentActivity context;

    public final List<Integer> resIds;

    public VideoAdapter(
            FragmentActivity context,
                        List<Integer> resIds) {
        super();
        this.context = context;
        this.resIds = resIds;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        return resIds != null ? resIds.size() : 0;
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        List list = resIds;
        if (list != null) {
            // The URI has the package name as host and the numeric resource id as its only path
            // segment.
            Uri uri = Uri.parse("android.resource://" + this.context.getPackageName() + "/" + list.get(position));
            holder.getBinding().player.setVideoURI(uri);
            holder.getBinding().player.setOnPreparedListener(VideoAdapter::configurePlayer);
            holder.getBinding().player.start();
        }
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ProcessBannerBinding binding =
           ProcessBannerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

            return new VideoViewHolder(binding);
    }

    /**
     * Starts the prepared player and sets it to loop, so each row's video repeats.
     */
    public static final void configurePlayer(MediaPlayer it) {
        it.start();
        it.setLooping(true);
    }

    public static final class VideoViewHolder extends RecyclerView.ViewHolder {
        public final ProcessBannerBinding binding;

        public VideoViewHolder(ProcessBannerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final ProcessBannerBinding getBinding() {
            return this.binding;
        }
    }
}
