/*
 * Connects a search-result row holder's view fields to the views inside its row layout and later
 * releases them. The constructor looks up each of the eight ids under `source`, casts it to the
 * field's declared type and stores it on the holder. `unbind` nulls the same eight fields and
 * drops `target`, so it must come after construction and may run only once.
 */
package com.cmcc.hbb.android.phone.teachers.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.base.widget.Flow149ImgLayout;
import com.facebook.drawee.view.SimpleDraweeView;

public class SearchResultAdapter$BodyViewHolder_ViewBinding<T extends SearchResultAdapter.BodyViewHolder> implements Unbinder {
  /**
   * Set to null by `unbind`; the null check there relies on this to detect a second call.
   */
  protected T target;

  @UiThread
  public SearchResultAdapter$BodyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // `findRequiredViewAsType` throws when the id is not found under `source`; the quoted field
    // name is used in that error message.
    target.ivTypeLogo = Utils.findRequiredViewAsType(source, R.id.ivTypeLogo, "field 'ivTypeLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvCreatedAt = Utils.findRequiredViewAsType(source, R.id.tvCreatedAt, "field 'tvCreatedAt'", TextView.class);
    target.flow149ImgLayout = Utils.findRequiredViewAsType(source, R.id.flow149ImgLayout, "field 'flow149ImgLayout'", Flow149ImgLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvCreatorDisplayName = Utils.findRequiredViewAsType(source, R.id.tvCreatorDisplayName, "field 'tvCreatorDisplayName'", TextView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'rlContent'", RelativeLayout.class);
    target.sdvImage = Utils.findRequiredViewAsType(source, R.id.sdvImage, "field 'sdvImage'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the null check and the clearing below act on the same reference.
    T target = this.target;
    // A second `unbind` fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTypeLogo = null;
    target.tvTitle = null;
    target.tvCreatedAt = null;
    target.flow149ImgLayout = null;
    target.tvContent = null;
    target.tvCreatorDisplayName = null;
    target.rlContent = null;
    target.sdvImage = null;

    this.target = null;
  }
}
