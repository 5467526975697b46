/*
 * Binds the seven view fields of a BodyHolder to the child views of an inflated row and later
 * clears them. The constructor fills each field by looking up a view by id and checking its type,
 * and unbind sets every field back to null and drops the target. Because unbind also clears the
 * target, a binding can be unbound only once.
 */
package com.cmcc.hbb.android.phone.teachers.homecontactbook.adaptor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hx.hbb.phone.widget.RatingBarView;
import com.telvavex.hbb.android.common.widget.RoundTextView;

public class ContactCardStudentListAdapter$BodyHolder_ViewBinding<T extends ContactCardStudentListAdapter.BodyHolder> implements Unbinder {
   protected T target;

   @UiThread
   public ContactCardStudentListAdapter$BodyHolder_ViewBinding(T target, View source) {
      this.target = target;
      target.ivCheck = Utils.findRequiredViewAsType(source, R.id.IvCheck, "field \'ivCheck\'", ImageView.class);
      target.sdvImage = Utils.findRequiredViewAsType(source, R.id.sdvImage, "field \'sdvImage\'", SimpleDraweeView.class);
      target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tvLabel, "field \'tvLabel\'", RoundTextView.class);
      target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field \'tvName\'", TextView.class);
      target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field \'ratingBar\'", RatingBarView.class);
      target.tvMould = Utils.findRequiredViewAsType(source, R.id.tvMould, "field \'tvMould\'", TextView.class);
      target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field \'tvStatus\'", TextView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      // A null target means unbind already ran, so a second call throws instead of quietly doing
      // nothing.
      T target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         target.ivCheck = null;
         target.sdvImage = null;
         target.tvLabel = null;
         target.tvName = null;
         target.ratingBar = null;
         target.tvMould = null;
         target.tvStatus = null;
         // The target is cleared last, which is what sends any later unbind call into the
         // exception branch above.
         this.target = null;
      }
   }
}
