package com.cmcc.hbb.android.phone.teachers;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.teachers.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.teachers.dagger.component.DaggerAppComponent;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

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
        freshDefaultEventBus();
        freshToasts();
        ARouter.init(this);
        useThisApplicationForRoutes();
        registerRouteGroups();
        setAppComponent(DaggerAppComponent.create());
    }

    /**
     * The default EventBus lives as long as the process; each test gets a new one, without the
     * subscribers and queued events an earlier test left behind.
     */
    private static void freshDefaultEventBus() {
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The app's single toasts keep the application and toasts of the process; each test gets its
     * own.
     */
    private void freshToasts() {
        try {
            for (String name : new String[]{"mContext", "mSingleTextToast", "mSingleTextToastLong"}) {
                Field field = SingletonToastUtils.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, "mContext".equals(name) ? this : null);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * ARouter keeps the application it was first initialised with (one a process on a phone) and
     * opens screens from it when no context is given; each test has an application of its own.
     */
    private void useThisApplicationForRoutes() {
        try {
            Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, this);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected boolean isInUnitTests() {
        return true;
    }
}
