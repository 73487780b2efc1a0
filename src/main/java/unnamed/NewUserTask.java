/*
 * Startup task that routes the user after a new-user check. It depends on NewUserCheckTask and
 * reads that task's stored result from TaskManager. A user judged not new gets the view model's
 * red-packet load. A new user with a non-empty stored value and an unexpired stored time goes
 * straight to MainActivity. Otherwise the task logs in by device id, and both outcomes open
 * MainActivity. isEnabled returns false, so TaskSorter places this task in its disabled group.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quavafen.template.StringCipher;
import com.quavafen.template.module.main.MainActivity;
import com.quavafen.template.module.newuser.activity.RedPacketActivity;
import com.quavafen.template.module.newuser.vm.NewUserViewModel;
import com.tools.base.utils.ConvertUtils;
import com.obraren.tool.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class NewUserTask extends BaseTask {

    private final NewUserViewModel viewModel;
    private final AppCompatActivity activity;

    /**
     * Static and shared by all instances; it is filled once by the static initializer, and
     * getDependencies returns this same list object.
     */
    static List<Class<? extends Task<?>>> dependencies = new ArrayList<>();

    public NewUserTask(NewUserViewModel viewModel, AppCompatActivity activity) {
        this.viewModel = viewModel;
        this.activity = activity;
    }

    static {
        // NewUserCheckTask must be sorted ahead of this task because launchFlow reads its result.
        dependencies.add(NewUserCheckTask.class);
    }


    @Override
    public List<Class<? extends Task<?>>> getDependencies() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.encode(""));
        }

        return dependencies;
    }

    @Override
    public boolean isBlocking() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.encode(""));
        }

        return false;
    }

    @Override
    public Object run(Context context) {
        // launchFlow returns null on every path, so run always returns null.
        final Void aVoid = launchFlow(context);

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringCipher.encode(""));
        }

        return aVoid;
    }

    public Void launchFlow(Context context) {
        TaskResult<Boolean> result = TaskManager.getInstance().getResult(NewUserCheckTask.class);
        // A missing result counts as a new user. Only an explicit false result takes the
        // red-packet branch.
        boolean bNewUser = result == null || result.value;

        if (!bNewUser) {
            StringCipher.encode("");
            StringCipher.encode("");

            viewModel.loadRedPacket(activity);

            for (int i = 0; i < 10; i++) {

            }

            return null;
        }

        String expiredTime = SpUtils.getString(StringCipher.encode(""));
        // An empty or missing stored time becomes 0. Because the current time is always at least
        // 0, such a login counts as out of date.
        long expiredMillis = !StringUtils.isEmpty(expiredTime) ? ConvertUtils.toLong(expiredTime) : 0;
        boolean loginOutOfDate = System.currentTimeMillis() >= expiredMillis;

        // Both conditions must hold to skip device login: the stored string is non-empty and the
        // current time is still before the stored time.
        if (!StringUtils.isEmpty(SpUtils.getString(StringCipher.encode("")))
                && !loginOutOfDate) {
            StringCipher.encode("");
            StringCipher.encode("");
            startMainActivity(activity);
        } else {
            // The first callback runs on success and the second on failure. Both end by opening
            // MainActivity.
            viewModel.loginByDeviceId(
                    userInfo -> {
                        startMainActivity(activity);

                        // Open the red packet screen unless the stored flag is set
                        if (!SpUtils.getBoolean(StringCipher.encode(""), false)) {
                            // Uses the context passed to run, because startMainActivity has just
                            // finished the activity.
                            Intent intent = new Intent(context, RedPacketActivity.class);
                            context.startActivity(intent);
                        }

                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println(StringCipher.encode(""));
                        }

                        return null;
                    },
                    message -> {
                        // On failure the user sees a short toast and still reaches MainActivity.
                        ToastUtils.showShort(StringCipher.encode(""));
                        startMainActivity(activity);

                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println(StringCipher.encode(""));
                        }

                        return null;
                    }
            );
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }

        return null;
    }

    private String getWinningIdea(){

        final String winningIdea1;
        // getActivateInfo is called a second time to read winningIdea. The result is null when no
        // activation info exists.
        if (com.xm.ark.deviceActivate.DeviceActivateManager.getInstance().getActivateInfo() != null) {
            winningIdea1 = com.xm.ark.deviceActivate.DeviceActivateManager.getInstance().getActivateInfo().winningIdea;
        } else {
            winningIdea1 = null;
        }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringCipher.encode(""));
        }

        return winningIdea1;
    }

    private void startMainActivity(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        // Passes the fixed int 390 under a ciphered extra key.
        intent.putExtra(StringCipher.encode(""), 390);
        activity.startActivity(intent);
        // Finishing the launching activity takes it off the back stack, so back from MainActivity
        // does not return to it.
        activity.finish();

        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.encode(""));
        }
    }

    /**
     * Returning false makes TaskSorter add this task to the disabled list.
     */
    @Override
    public boolean isEnabled() {
        for (int i = 0; i < 10; i++) {

        }

        return false;
    }

}
