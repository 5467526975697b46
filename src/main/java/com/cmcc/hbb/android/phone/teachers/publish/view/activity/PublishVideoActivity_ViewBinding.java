/*
 * Connects PublishVideoActivity's three @BindView fields to the views with matching ids under a
 * given root view, failing when a view is missing or of the wrong type. unbind() sets those fields
 * to null again.
 */
package com.cmcc.hbb.android.phone.teachers.publish.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.widget.CustomVideoView;
import com.telvavex.hbb.android.common.widget.PasteEditText;

public class PublishVideoActivity_ViewBinding<T extends PublishVideoActivity> implements Unbinder {
  /**
   * Held until unbind(), which clears it so that a second unbind() can detect it and throw.
   */
  protected T target;

  @UiThread
  public PublishVideoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup names the field in its error message, so a missing id in the layout points
    // straight at the field it was meant for.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
    target.etPublish = Utils.findRequiredViewAsType(source, R.id.et_publish, "field 'etPublish'", PasteEditText.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", CustomVideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() on the same binding is rejected rather than silently repeated.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.etPublish = null;
    target.videoView = null;

    // Dropping the reference releases the activity from this binding.
    this.target = null;
  }
}
