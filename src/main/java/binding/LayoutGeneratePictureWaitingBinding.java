/*
 * Binds the picture-generation waiting layout. inflate inflates the layout, optionally attaches
 * it, and hands the root to bind, which looks up the title bar and throws at once when it is
 * absent.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvafen.chunshui.R;
import com.torvafen.common.ui.base.TopTitleBar;

/**
 * View binding for the layout_generate_picture_waiting layout.
 */
public final class LayoutGeneratePictureWaitingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TopTitleBar titleBar;

  public LayoutGeneratePictureWaitingBinding(@NonNull LinearLayout rootView, @NonNull TopTitleBar titleBar) {
    this.rootView = rootView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGeneratePictureWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGeneratePictureWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the root's layout params come from parent while the add
    // is done explicitly below; attachToParent true with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_generate_picture_waiting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGeneratePictureWaitingBinding bind(@NonNull View rootView) {
    // findChildViewById searches the root's descendants; the later cast of rootView to
    // LinearLayout requires the layout's root to be one.
    TopTitleBar titleBar = ViewBindings.findChildViewById(rootView, R.id.topTitleBar);
    if (titleBar == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.topTitleBar)));
    }
    return new LayoutGeneratePictureWaitingBinding((LinearLayout) rootView, titleBar);
  }
}
