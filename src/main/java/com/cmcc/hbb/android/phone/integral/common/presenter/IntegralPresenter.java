/*
 * Turns the view's requests for shell tasks, rankings and shell records into use-case runs, and
 * hands each outcome to a callback as failure, empty or success. Every request creates its own use
 * case and subscriber and runs through the one transformer given to the constructor, so callers
 * set the lifecycle binding there. Task loading has two stages: the local source runs first, and
 * the network source runs only after the local one finishes, whatever its outcome. Task results
 * are reduced to a count of unfinished tasks before they reach the view; ranking and detail
 * results pass through as given.
 */
package com.cmcc.hbb.android.phone.integral.common.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.data.integral.common.interactors.GetIntegralDetailUseCase;
import com.cmcc.hbb.android.phone.data.integral.common.interactors.GetIntegralRankUseCase;
import com.cmcc.hbb.android.phone.data.integral.common.interactors.GetIntegralTasksUseCase;
import com.cmcc.hbb.android.phone.data.integral.common.requestentity.IntegralDetailParam;
import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralDetailEntity;
import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralRankEntity;
import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralTaskEntity;
import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralTasksEntity;
import com.cmcc.hbb.android.phone.integral.common.viewinterface.IIntegralDetailCallback;
import com.cmcc.hbb.android.phone.integral.common.viewinterface.IIntegralRankCallback;
import com.cmcc.hbb.android.phone.integral.common.viewinterface.IIntegralTasksCallback;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * 积分（贝壳）的Presenter
 */
public class IntegralPresenter {

    /**
     * 数据类型:1:本地数据 2:网络数据
     */
    private static final int DATA_TYPE_LOCAL = 1;
    /**
     * Passed to GetIntegralTasksUseCase to choose the source; getIntegralTasksLN uses both, one
     * after the other.
     */
    private static final int DATA_TYPE_NET = 2;

    /**
     * 排行榜的角色:0:老师 1:家长
     */
    private static final String CLIENT_ROLE_TEACHER = "0";
    /**
     * Selects the parent ranking in getIntegralTop; the teacher value selects the teacher ranking.
     */
    private static final String CLIENT_ROLE_PARENT = "1";

    /**
     * Applied to every request, so whoever builds this presenter decides the lifecycle binding.
     */
    private Observable.Transformer mTransformer;

    public IntegralPresenter(Observable.Transformer transformer) {
        // Stored raw, with no type arguments, and given to every execute call.
        mTransformer = transformer;
    }

    /**
     * 加载积分任务(先加载本地数据，再加载网络数据)
     * The network query always follows the local one, so onSuccess can fire twice: cached data
     * first, then network data. Only the network outcome reports empty or failure.
     */
    public void getIntegralTasksLN(final IIntegralTasksCallback callback) {
        getIntegralTasks(DATA_TYPE_LOCAL, new IIntegralTasksCallback() {
            @Override
            public void onSuccess(int shell, int ranking, int unFinishTaskCount, List<IntegralTaskEntity> tasks) {
                // The cached result reaches the view before the network request even starts.
                callback.onSuccess(shell, ranking, unFinishTaskCount, tasks);
                getIntegralTasks(DATA_TYPE_NET, callback);
            }

            @Override
            public void onEmpty() {
                getIntegralTasks(DATA_TYPE_NET, callback);
            }

            @Override
            public void onFailed(Throwable throwable) {
                getIntegralTasks(DATA_TYPE_NET, callback);
            }
        });
    }

    private void getIntegralTasks(int dataType, final IIntegralTasksCallback callback) {
        // A new use case for each call; the data type chooses the local or the network source.
        GetIntegralTasksUseCase useCase = new GetIntegralTasksUseCase(dataType);
        useCase.execute(new FeedSubscriber<IntegralTasksEntity>() {
            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                callback.onFailed(e);
            }

            @Override
            public void onEmpty() {
                super.onEmpty();
                callback.onEmpty();
            }

            @Override
            public void onSuccess(IntegralTasksEntity entity) {
                super.onSuccess(entity);
                List<IntegralTaskEntity> tasks = entity.getTasks();
                // A null task list is replaced by an empty one, so the loop and the callback never
                // see null, and the count is 0.
                if (tasks == null) {
                    tasks = new ArrayList<>();
                }
                // Every task that is not finished (is_finish != 1) counts as still to do.
                int unFinishTaskCount = 0;
                // Example: tasks with is_finish 1, 0 and 2 give unFinishTaskCount 2; only the
                // value 1 counts as done.
                for (IntegralTaskEntity task : tasks) {
                    if (task.getIs_finish() != 1) {
                        unFinishTaskCount++;
                    }
                }
                // shell and ranking come straight from the entity; only the count is worked out
                // here.
                callback.onSuccess(entity.getShell(), entity.getRanking(), unFinishTaskCount, tasks);
            }
        }, mTransformer);
    }

    /**
     * 老师排行榜
     */
    public void getIntegralTeacherTop(IIntegralRankCallback callback) {
        getIntegralTop(CLIENT_ROLE_TEACHER, callback);
    }

    /**
     * 家长排行榜
     */
    public void getIntegralParentTop(IIntegralRankCallback callback) {
        getIntegralTop(CLIENT_ROLE_PARENT, callback);
    }

    /**
     * Both ranking lists share this path; only the role string sent to the use case differs.
     */
    private void getIntegralTop(String clientRole, final IIntegralRankCallback callback) {
        GetIntegralRankUseCase useCase = new GetIntegralRankUseCase(clientRole);
        useCase.execute(new FeedSubscriber<List<IntegralRankEntity>>() {
            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                callback.onFailed(e);
            }

            @Override
            public void onEmpty() {
                super.onEmpty();
                callback.onEmpty();
            }

            @Override
            public void onSuccess(List<IntegralRankEntity> integralRankEntities) {
                super.onSuccess(integralRankEntities);
                // The ranking list is passed on unchanged, in the order the use case delivered it.
                callback.onSuccess(integralRankEntities);
            }
        }, mTransformer);
    }

    /**
     * 贝壳明细
     *
     * @param maxPos 刷新时为已有第一条的时间，只取更新的明细；加载更多时为 "0"
     * @param minPos 加载更多时为已有最后一条的时间，只取更早的明细；刷新时为 "0"
     */
    public void getIntegralDetails(String maxPos, String minPos, final IIntegralDetailCallback callback) {
        IntegralDetailParam param = new IntegralDetailParam();
        param.setMax_pos(maxPos);
        param.setMin_pos(minPos);
        // Each call builds its own param and use case, so a refresh and a load-more share no
        // request state.
        GetIntegralDetailUseCase useCase = new GetIntegralDetailUseCase(param);
        useCase.execute(new FeedSubscriber<List<IntegralDetailEntity>>() {
            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                callback.onFailed(e);
            }

            @Override
            public void onEmpty() {
                super.onEmpty();
                callback.onEmpty();
            }

            @Override
            public void onSuccess(List<IntegralDetailEntity> details) {
                super.onSuccess(details);
                // Records are handed on unchanged; the activity decides where in the list they go.
                callback.onSuccess(details);
            }
        }, mTransformer);
    }
}
