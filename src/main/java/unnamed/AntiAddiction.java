/*
 * show posts to AppActivity's UI thread and builds either a plain notice that cannot be cancelled
 * or the real-name form. The form takes a name and an ID number and checks them when confirm is
 * pressed. On success it stores REAL_NAME_KEY as true through Utils and closes.
 */
package unnamed;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.Utils;

/**
 * Anti-addiction dialogs over AppActivity: type 0 is a notice, type 1 the real-name form.
 */
public class AntiAddiction {
    /**
     * Utils key written as true after a valid real-name entry.
     */
    private static final String REAL_NAME_KEY = "real_name_key";

    public static void show(final String message, final int type) {
        AppActivity.instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (type == 1) {
                    showRealName(message);
                } else {
                    // With a null listener the positive button still dismisses the dialog, and
                    // because setCancelable(false) is set, that button is the only way to close
                    // it.
                    new AlertDialog.Builder(AppActivity.instance)
                            .setMessage(message)
                            .setCancelable(false)
                            .setPositiveButton("确定", null)
                            .show();
                }
            }
        });
    }

    private static void showRealName(String title) {
        final AppActivity activity = AppActivity.instance;
        final EditText nameView = new EditText(activity);
        nameView.setHint("姓名");
        final EditText idView = new EditText(activity);
        idView.setHint("身份证号");
        LinearLayout form = new LinearLayout(activity);
        form.setOrientation(LinearLayout.VERTICAL);
        form.addView(nameView);
        form.addView(idView);
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(form)
                .setCancelable(false)
                .setPositiveButton("确定", null)
                .show();
        // replaces the button's listener, so that a wrong entry keeps the form open
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = nameView.getText().toString().trim();
                String id = idView.getText().toString().trim();
                // Input of spaces only is empty after trim, so it fails here before the format
                // check.
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(id)) {
                    Toast.makeText(activity, "请填写姓名和身份证号", Toast.LENGTH_SHORT).show();
                } else if (!id.matches("\\d{17}[\\dX]")) {
                    Toast.makeText(activity, "身份证号格式不正确", Toast.LENGTH_SHORT).show();
                } else {
                    Utils.putBoolean(activity, REAL_NAME_KEY, true);
                    // The only place the form closes, and it does so after the key is saved.
                    dialog.dismiss();
                }
            }
        });
    }
}
