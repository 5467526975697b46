/*
 * Shows a full-screen, focusable popup where the user edits a file name and confirms it. The
 * constructor inflates the layout, dims the host activity's window, fills in the current name and
 * wires the listeners; popShow then displays it. Back key, a touch outside the container or Cancel
 * closes it, and the dismiss listener restores the window. Ok checks the trimmed text before
 * handing it to the registered OnOptListener, and does nothing while no listener is set.
 */
package com.cmcc.hbb.android.phone.teachers.index.window;

import android.app.Activity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.base.utils.SingletonToastUtils;
import com.telvavex.hbb.android.common.utils.RegexUtils;
import com.telvavex.hbb.android.common.utils.ScreenUtils;

/**
 * 文件名：YunpanOptwin
 */
public class YunpanOptwin {
	Activity mActivity;
	private View mView;
	private PopupWindow mPopupWindow;
	private String mFileName;

	private LinearLayout llContainer;
	private ScrollView svContent;

	private TextView tvOptName, tvCancel, tvOk;
	EditText editFileName;
	private ImageView imageDelete;

	OnOptListener mOnOptListener;

	/**
	 * initViews must run first, because initData and registerListener use the views and popup it
	 * assigns.
	 */
	public YunpanOptwin(Activity act, String fileName) {
		this.mActivity = act;
		this.mFileName = fileName;
		initViews();
		initData();
		registerListener();
	}

	private void initViews() {
		mView = LayoutInflater.from(mActivity).inflate(R.layout.pop_yunpan_opt, null);
		svContent = mView.findViewById(R.id.svContent);
		llContainer = mView.findViewById(R.id.llContainer);
		tvOptName = mView.findViewById(R.id.tvOptName);
		editFileName = mView.findViewById(R.id.editFileName);
		imageDelete = mView.findViewById(R.id.imageDelete);

		tvCancel = mView.findViewById(R.id.tvCancel);
		tvOk = mView.findViewById(R.id.tvOk);
		mPopupWindow = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
				true);
		mPopupWindow.setAnimationStyle(R.style.WindowFadeStyle);
		mPopupWindow.setFocusable(true);
		mPopupWindow.update();
		// The dimming is applied here, when the object is built, not when popShow is called; only
		// the dismiss listener undoes it.
		backgroundAlpha(0.5f, mActivity);
	}

	private void initData() {
		editFileName.setText(mFileName);
		// The cursor goes at most 15 characters in: a 20-character name puts it at index 15, while
		// a 10-character name puts it at the end.
		String showName = mFileName.length() > 15 ? mFileName.substring(0, 15) : mFileName;
		editFileName.setSelection(showName.length());
	}

	private void registerListener() {
		// The scroll view must be able to take focus to receive key events, which the back-key
		// listener below depends on.
		svContent.setFocusableInTouchMode(true);
		svContent.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					if (mPopupWindow != null) {
						mPopupWindow.dismiss();
					}
					// Returning true consumes the back key, so the activity does not also handle
					// it.
					return true;
				} else {
					return false;
				}
			}
		});

		svContent.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				final int top = llContainer.getTop();
				final int bottom = llContainer.getBottom();
				final int left = llContainer.getLeft();
				final int right = llContainer.getRight();
				// dismiss when touching outside the content container
				if (event.getY() < top || event.getY() > bottom || event.getX() < left || event.getX() > right) {
					popDismiss();
				}
				// Returning false lets touches inside the container still reach the edit field and
				// buttons.
				return false;
			}
		});

		imageDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				editFileName.setText("");
			}
		});

		tvCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popDismiss();
				ScreenUtils.hideSoftInput(mActivity, editFileName);
			}
		});

		tvOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mOnOptListener != null) {
					// Because the text is trimmed, a name of only spaces is also rejected with a
					// toast.
					if (TextUtils.isEmpty(editFileName.getText().toString().trim())) {
						SingletonToastUtils.showToast(R.string.msg_null_yunpan_renamefile);
						return;
					}

					if (!RegexUtils.checkNameReg(editFileName.getText().toString().trim())) {
						SingletonToastUtils.showToast(R.string.msg_yunpan_regex);
						return;
					}
					// The popup stays open after a valid confirm; the caller closes it through
					// popDismiss.
					mOnOptListener.onConfirmClick(editFileName.getText().toString().trim());
					ScreenUtils.hideSoftInput(mActivity, editFileName);
				}
			}
		});

		mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				// This runs on every dismissal, whether from back, an outside touch or Cancel, so
				// full alpha is always restored.
				backgroundAlpha(1.0F, mActivity);
			}
		});
	}

	private void backgroundAlpha(float bgAlpha, Activity mActivity) {
		WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
		lp.alpha = bgAlpha;
		// Only an alpha of exactly 1 clears the dim flag; any other value, such as 0.5, sets it.
		if (bgAlpha == 1) {
			mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		} else {
			mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		}
		mActivity.getWindow().setAttributes(lp);
	}

	public void popDismiss() {
		mPopupWindow.dismiss();
	}

	/**
	 * Offsets are 0,0; since the popup is MATCH_PARENT in both directions, the anchor mainly
	 * supplies the window to attach to.
	 */
	public void popShow(View anchorView, int gravity) {
		mPopupWindow.showAtLocation(anchorView, gravity, 0, 0);
	}

	public void setOnOptListener(OnOptListener listener) {
		this.mOnOptListener = listener;
	}

	/**
	 * onConfirmClick receives the trimmed name only after it is non-empty and passes
	 * RegexUtils.checkNameReg.
	 */
	public interface OnOptListener {
		void onConfirmClick(String text);
	}
}
