/*
 * Inflates or wraps the activity_process view tree and exposes typed references to its root, a
 * Lottie animation, a FrameLayout, two TextViews and a ViewPager2. The one-argument inflate
 * delegates to the three-argument one with no parent, which inflates, optionally attaches, then
 * calls bind. bind resolves each child in a fixed order and either returns a complete binding or
 * throws, naming the first absent id.
 */
package app.real.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.torvafen.app_real.R;

/**
 * View binding for the activity_process layout.
 */
@SuppressWarnings("unchecked")
public final class ProcessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView ivNext;

  @NonNull
  public final FrameLayout llNext;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvRightDone;

  @NonNull
  public final ViewPager2 viewPager;

  public ProcessBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView ivNext,
      @NonNull FrameLayout llNext, @NonNull TextView tvNext, @NonNull TextView tvRightDone,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.llNext = llNext;
    this.tvNext = tvNext;
    this.tvRightDone = tvRightDone;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout parameters. Attaching is left to
    // the next step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProcessBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id pointing at the first
    // missing view. For example, if iv_next and ll_next are found but tv_next is not, the block
    // exits with id equal to R.id.tv_next and the later views are never searched.
    missingId: {
      id = R.id.iv_next;
      LottieAnimationView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ll_next;
      FrameLayout llNext = ViewBindings.findChildViewById(rootView, id);
      if (llNext == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_right_done;
      TextView tvRightDone = ViewBindings.findChildViewById(rootView, id);
      if (tvRightDone == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ProcessBinding((ConstraintLayout) rootView, ivNext, llNext, tvNext, tvRightDone,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
