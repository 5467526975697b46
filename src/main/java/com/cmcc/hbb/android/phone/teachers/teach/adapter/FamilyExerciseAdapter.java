/*
 * Shows family activities in a load-more RecyclerView and reports taps to one listener.
 * onCreateHolder inflates a row, and onBindHolder fills it from the entity at that position; only
 * when a listener is set does it attach click, long-click and course-link handlers that call onOpt
 * with an operation code and the position. The list passed to the constructor is the backing
 * store, changed in place by addAll, swapData and removeAt, each of which redraws every row. The
 * two click handler classes share the aspect from FastClickBlockAspect.aspectOf(), which drops a
 * quick repeat click on the same handler object.
 */
package com.cmcc.hbb.android.phone.teachers.teach.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.domain.teaching.responseentity.CourseEntity;
import com.telvavex.hbb.domain.teaching.responseentity.FamilyActivityEntity;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerViewAdapter;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FamilyExerciseAdapter extends LoadMoreRecylerViewAdapter {

    /**
     * Operation codes for onOpt; the click handlers pass the literals 1 and 2, which equal the
     * first two codes, so changing these values would make them differ.
     */
    public static final int OPT_TYPE_CLICK_ITEM = 0x01;
    public static final int OPT_TYPE_CLICK_COURSE = 0x02;
    public static final int OPT_TYPE_LONE_CLICK = 0x03;
    /**
     * Held by reference: callers see changes made here and vice versa. getCount treats null as
     * empty; the other methods need a non-null list.
     */
    private List<FamilyActivityEntity> datas;
    public interface OnItemOptListener {
        /**
         * pos is the adapter position captured when the row was bound.
         */
        void onOpt(FamilyActivityEntity entity, int optType, int pos);
    }
    /**
     * Read when a click happens, not when the row is bound; if null at bind time, the row gets no
     * new handlers.
     */
    OnItemOptListener mOnItemOptListener;

    private Context mContext;
    private LayoutInflater layoutInflater;

    public FamilyExerciseAdapter(Context context, List<FamilyActivityEntity> datas) {
        this.datas = datas;
        this.mContext = context;
        layoutInflater = LayoutInflater.from(context);
    }


    @Override
    public long getItemId(int pos) {
        // Ids are positions, so after removeAt or swapData an id follows the slot, not the entity.
        return pos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent only supplies
        // layout params.
        View mainView = layoutInflater.inflate(R.layout.list_family_exercise_item, parent, false);
        return new FamilyExerciseViewHolder(mainView);
    }

    @Override
    public void onBindHolder(RecyclerView.ViewHolder holder, final int position) {
        FamilyExerciseViewHolder familyHolder = ((FamilyExerciseViewHolder) holder);
        final FamilyActivityEntity entity = datas.get(position);
        familyHolder.tvDate.setText(DateUtils.getFamilyExerciseCreateTime(mContext,entity.getUpdated_at()));

        List<CourseEntity> courses = entity.getCourses();
        // Only the first course is shown; a null or empty list hides the link row.
        boolean hasCourse = courses != null && courses.size() > 0;
        if (hasCourse){
            familyHolder.llLinkCourse.setVisibility(View.VISIBLE);
            familyHolder.tvCourse.setText(courses.get(0).getTitle());
        }else {
            familyHolder.llLinkCourse.setVisibility(View.GONE);
        }
        // Both branches set visibility because a recycled row may still be hidden from an earlier
        // entity.
        if (TextUtils.isEmpty(entity.getContent())){
            familyHolder.tvExercise.setVisibility(View.GONE);
        }else {
            familyHolder.tvExercise.setVisibility(View.VISIBLE);
            familyHolder.tvExercise.setText(entity.getContent());
        }

        // getHomeworks() must not be null; for type "2" this count text is replaced just below, so
        // the count shows only for other types.
        familyHolder.tvCompleteCount.setText(mContext.getString(R.string.teach_done_num, (entity.getHomeworks().size())));
        //2:每日学习
        if("2".equals(entity.getType())){
            // Each branch sets the icon, title and background, so a recycled row never keeps the
            // other type's look.
            familyHolder.ivTypeLogo.setImageResource(R.mipmap.icon_family_activity_daily_study);
            familyHolder.tvType.setText(R.string.list_title_family_activity_daily_study);
            familyHolder.tvCompleteCount.setText(R.string.action_common_show_detail);
            familyHolder.tvCompleteCount.setBackgroundResource(R.drawable.shape_common_round_btn_120dp_yellow_bg);
        }else {
            familyHolder.ivTypeLogo.setImageResource(R.mipmap.icon_family_activity_list);
            familyHolder.tvType.setText(R.string.list_title_family_activity);
            familyHolder.tvCompleteCount.setBackgroundResource(R.drawable.shape_common_round_btn_120dp_green_bg);
        }
        // A row bound earlier with a listener keeps its old handlers if rebound without one, since
        // nothing clears them here.
        if(mOnItemOptListener != null){
            // A new listener object per bind; the fast-click check keys on that object's hash, so
            // a rebound row starts a fresh check.
            familyHolder.rlContainer.setOnClickListener(new ItemClickListener(this, entity, position));
            familyHolder.rlContainer.setOnLongClickListener(new View.OnLongClickListener(){
                @Override
                public boolean onLongClick(View v) {
                    mOnItemOptListener.onOpt(entity, OPT_TYPE_LONE_CLICK,position);
                    // Returning true consumes the long press, so the row's click handler does not
                    // also fire.
                    return true;
                }
            });
            familyHolder.llLinkCourse.setOnClickListener(new CourseLinkClickListener(this, entity, position));
        }
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        if(datas == null){
            return 0;
        }else{
            return datas.size();
        }
    }

    /**
     * Appends to the end; null or empty input leaves the list and the view untouched.
     */
    public void addAll(List<FamilyActivityEntity> news) {
        if(news != null && news.size() > 0){
            datas.addAll(news);
            notifyDataSetChanged();
        }
    }

    /**
     * Unlike addAll, null or empty input clears every row. news must not be datas itself, since
     * clear would empty both before addAll copies.
     */
    public void swapData(List<FamilyActivityEntity> news) {
        if(news != null && news.size() > 0){
            datas.clear();
            datas.addAll(news);
            notifyDataSetChanged();
        }else{
            datas.clear();
            notifyDataSetChanged();
        }
    }

    public void removeAt(int pos) {
        // For a list of 3, pos 0 to 2 are removed and -1 or 3 return early. Redrawing all rows
        // rebinds them, which refreshes the positions captured by their handlers.
        if(pos < 0 || pos > (datas.size() - 1)){
            return;
        }

        datas.remove(pos);
        notifyDataSetChanged();
    }

    public void setOnItemOptListener(OnItemOptListener listener) {
        this.mOnItemOptListener = listener;
    }

    class FamilyExerciseViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.ivTypeLogo)ImageView ivTypeLogo;
        @BindView(R.id.tv_type)TextView tvType;
        @BindView(R.id.tv_date)TextView tvDate;
        @BindView(R.id.tv_exercise)TextView tvExercise;
        @BindView(R.id.iv_lianjie)ImageView ivLianjie;
        @BindView(R.id.tv_course)TextView tvCourse;
        @BindView(R.id.ll_linkCourse)LinearLayout llLinkCourse;
        @BindView(R.id.tv_completeCount)TextView tvCompleteCount;
        @BindView(R.id.rl_container)RelativeLayout rlContainer;

        public FamilyExerciseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Row click handler holding the entity and position from bind time; onClick goes through a
     * join point so the fast-click check decides whether onClickBody runs.
     */
    private static class ItemClickListener implements View.OnClickListener {
      private static JoinPoint.StaticPart onClickStaticPart = null;
      final int position;
      final FamilyExerciseAdapter adapter;

      final FamilyActivityEntity entity;

      static {
        // The join-point static part is built once when the class loads and reused for every
        // click.
        initStaticParts();
      }

      private static void initStaticParts() {
        Factory factory = new Factory("FamilyExerciseAdapter.java", ItemClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "onClick",
                "com.cmcc.hbb.android.phone.teachers.teach.adapter.FamilyExerciseAdapter$1", "android.view.View", "v",
                "", "void"), 105);
      }

      ItemClickListener(FamilyExerciseAdapter adapter, FamilyActivityEntity entity,
          int position) {
        this.adapter = adapter;
        this.entity = entity;
        this.position = position;
      }

      @Override public void onClick(View v) {
        // The join point's this is the listener itself, which is the object the advice hashes.
        JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickAdvice(this, v, point, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) point);
      }

      // Drops a repeated click on the same view within one second
      private static final void onClickAdvice(ItemClickListener listener, View v, JoinPoint point,
          FastClickBlockAspect aspect, ProceedingJoinPoint proceedingPoint) {
        // Clicks on different rows, or on a row and its course link, are not treated as repeats
        // unless their hash codes match.
        int hashCode = proceedingPoint.getThis().hashCode();
        // A click is dropped only when fast clicks are not allowed, the last accepted click had
        // the same hash, and under 1000 ms passed. Example: accepted at t=5000, the same listener
        // at t=5600 is dropped (600 < 1000); at t=6000 it passes, since 1000 is not under 1000.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
            && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect)
            == hashCode && System.currentTimeMillis()
            - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect)
            < 1000L) {
          // A dropped click only logs and leaves the timestamp alone, so timing counts from the
          // last accepted click.
          KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(),
              "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
          // Clearing the flag means that if it was true it lets through just this one click.
          FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect,
              false);
          FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect,
              hashCode);
          // The time is recorded before the body runs, so a click during or after it is checked
          // against this one.
          FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect,
              System.currentTimeMillis());
          // Any Throwable from the body is printed and stops here instead of reaching the view.
          try {
            onClickBody(listener, v, proceedingPoint);
          } catch (Throwable e) {
            e.printStackTrace();
          }
        }
      }

      private static final void onClickBody(ItemClickListener listener, View v, JoinPoint point) {
        // The listener is read at click time; 1 equals OPT_TYPE_CLICK_ITEM.
        listener.adapter.mOnItemOptListener.onOpt(listener.entity, 1, listener.position);
      }
    }

    /**
     * Same join-point and fast-click flow as ItemClickListener, for taps on the linked course row.
     */
    private static class CourseLinkClickListener implements View.OnClickListener {
      private static JoinPoint.StaticPart onClickStaticPart = null;
      final int position;
      final FamilyExerciseAdapter adapter;

      final FamilyActivityEntity entity;

      static {
        // Built once at class load, as in ItemClickListener.
        initStaticParts();
      }

      private static void initStaticParts() {
        Factory factory = new Factory("FamilyExerciseAdapter.java", CourseLinkClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "onClick",
                "com.cmcc.hbb.android.phone.teachers.teach.adapter.FamilyExerciseAdapter$3", "android.view.View", "v",
                "", "void"), 118);
      }

      CourseLinkClickListener(FamilyExerciseAdapter adapter, FamilyActivityEntity entity,
          int position) {
        this.adapter = adapter;
        this.entity = entity;
        this.position = position;
      }

      @Override public void onClick(View v) {
        // As above, the join point's this is this listener, the object whose hash is checked.
        JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickAdvice(this, v, point, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) point);
      }

      // Drops a repeated click on the same view within one second
      private static final void onClickAdvice(CourseLinkClickListener listener, View v, JoinPoint point,
          FastClickBlockAspect aspect, ProceedingJoinPoint proceedingPoint) {
        // The aspect keeps one last hash and time for all handlers, so a course tap right after a
        // row tap passes, while a second tap on this same link within 1000 ms is dropped.
        int hashCode = proceedingPoint.getThis().hashCode();
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
            && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect)
            == hashCode && System.currentTimeMillis()
            - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect)
            < 1000L) {
          KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(),
              "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
          FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect,
              false);
          FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect,
              hashCode);
          FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect,
              System.currentTimeMillis());
          // Errors from the body are printed and go no further.
          try {
            onClickBody(listener, v, proceedingPoint);
          } catch (Throwable e) {
            e.printStackTrace();
          }
        }
      }

      private static final void onClickBody(CourseLinkClickListener listener, View v, JoinPoint point) {
        // 2 equals OPT_TYPE_CLICK_COURSE; the receiver tells the two taps apart only by this code.
        listener.adapter.mOnItemOptListener.onOpt(listener.entity, 2, listener.position);
      }
    }
}
