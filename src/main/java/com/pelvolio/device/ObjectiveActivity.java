/*
 * Shows and saves the current user's annual, season and monthly objectives. onCreate fetches them
 * with GetObjective, and showObjective writes the three texts into the fields. save copies the
 * fields back into the objective object and sends it with UpdateObjective, which only shows a
 * toast on success.
 */
package com.pelvolio.device;

import android.os.Bundle;
import android.view.View;

import com.pelvolio.app.ObjectiveInfo;
import com.pelvolio.common.TaskResult;
import com.pelvolio.model.AppGlobals;
import com.pelvolio.device.op.GetObjective;
import com.pelvolio.device.op.UpdateObjective;
import com.pelvolio.util.MyAsyncTask;
import com.pelvolio.util.MyRow;
import com.pelvolio.util.UI;

public class ObjectiveActivity extends BaseActivity {

    /**
     * Reused across saves; only its three objective texts are set here, and each save overwrites
     * them.
     */
    ObjectiveInfo objective = new ObjectiveInfo();

    private void showObjective(MyRow row) {
        setViewText(R.id.annualObj, row.getString("AnnualObjective"));
        setViewText(R.id.seasonObj, row.getString("SeasonObjective"));
        setViewText(R.id.monthObj, row.getString("MonthlyObjective"));
    }

    @Override
    public void onTaskResult(Class opClass, TaskResult result) {
        super.onTaskResult(opClass, result);

        if (opClass == GetObjective.class) {
            if (result.code == 0) {
                showObjective((MyRow) result.data);
            }
        } else if (opClass == UpdateObjective.class) {
            if (result.code == 0) {
                UI.showToast(this, R.string.msg_op_succ);
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_objective);

        // The fields stay empty until this request succeeds; a failure leaves them unchanged.
        new MyAsyncTask(this, GetObjective.class).run(AppGlobals.session.currentUser.ID);
    }

    public void save(View v) {
        objective.AnnualObjective = getViewText(R.id.annualObj);
        objective.SeasonObjective = getViewText(R.id.seasonObj);
        objective.MonthlyObjective = getViewText(R.id.monthObj);

        new MyAsyncTask(this, UpdateObjective.class).run(AppGlobals.session.currentUser.ID,
                objective);
    }

}
