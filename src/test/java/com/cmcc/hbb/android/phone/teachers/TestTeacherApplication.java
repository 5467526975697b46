package com.cmcc.hbb.android.phone.teachers;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.teachers.dagger.component.DaggerAppComponent;

/**
 * The application Robolectric gives the tests (it takes Test + the manifest's class name): the
 * app's own TeacherApplication with isInUnitTests() true, so that onCreate leaves out what may run
 * only once in a process (the default EventBus, push, IM). The data layer's context, the routes
 * and the Dagger graph are set up here as the app's start does.
 */
public class TestTeacherApplication extends TeacherApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        GlobalConstants.context = this;
        GlobalConstants.client_role = "0";
        ARouter.init(this);
        registerRouteGroups();
        setAppComponent(DaggerAppComponent.create());
    }

    @Override
    protected boolean isInUnitTests() {
        return true;
    }
}
