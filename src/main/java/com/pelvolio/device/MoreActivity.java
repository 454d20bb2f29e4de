/*
 * Provides the "more" tab. It shows the current company and user name, opens several feature
 * screens, and lets the user switch company. changeCurrCompany requests the user's companies. The
 * result is kept in companies and companyNames and shown as a menu anchored to the choose-company
 * button. onItemAction turns the picked row into a Company in the session's clientInfo and calls
 * onCompanyChanged. onCreate fills clientInfo from the user's own company when the session has
 * none.
 */
package com.pelvolio.device;

import android.os.Bundle;
import android.view.View;

import com.pelvolio.model.AppGlobals;
import com.pelvolio.core.Company;
import com.pelvolio.common.TaskResult;
import com.pelvolio.device.op.GetCompanyList;
import com.pelvolio.util.MyAsyncTask;
import com.pelvolio.util.MyData;
import com.pelvolio.util.U;

public class MoreActivity extends MainTabActivity {

    /**
     * Null until a GetCompanyList result arrives. onItemAction reads it, so it depends on the menu
     * having been opened from that result.
     */
    private MyData companies;
    private String[] companyNames;

    @Override
    public void onTaskResult(Class taskClass, TaskResult result) {
        super.onTaskResult(taskClass, result);
        if (taskClass == GetCompanyList.class) {
            if (result.code == 0) {
                companies = (MyData) result.data;
                // Names are taken in list order, so a menu position indexes the same row in
                // companies.
                companyNames = U.getNames(companies, "Name");
                View button = findViewById(R.id.button_choosecompany);
                showMenuDialog(button, companyNames, null);
            }
        }
    }

    @Override
    public void onItemAction(View view, int position) {
        // When exactly one company is listed, a pick changes nothing.
        if (companies.size() != 1) {
            Company company = new Company();
            company.Code = companies.get(position).getString("Code");
            company.Name = companies.get(position).getString("Name");
            AppGlobals.session.clientInfo = company;
            setViewText(R.id.btn_company_name, company.Name);
            // The session and the button text are already updated when onCompanyChanged is called.
            onCompanyChanged();
        }
    }

    public void changeCurrCompany(View view) {
        new MyAsyncTask(this, GetCompanyList.class).run(
                AppGlobals.session.currentUser.ID);
    }

    public void leader9(View view) {
        openActivity(Leader9Activity.class,
                R.string.title_activity_leader9);
    }

    public void meeting(View view) {
        openActivity(MeetingListActivity.class,
                R.string.title_activity_meeting);
    }

    public void myEvoked(View view) {
        openActivity(EvokedListActivity.class,
                R.string.title_my_evoked);
    }

    public void objective(View view) {
        openActivity(ObjectiveActivity.class,
                R.string.title_objective);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        // A missing clientInfo is built from the user's own company code and name, so the label
        // below has a company to show.
        if (AppGlobals.session.clientInfo == null) {
            AppGlobals.session.clientInfo = new Company();
            AppGlobals.session.clientInfo.Code =
                    AppGlobals.session.currentUser.CompCode;
            AppGlobals.session.clientInfo.Name =
                    AppGlobals.session.currentUser.CompName;
        }
        setViewText(R.id.btn_company_name,
                AppGlobals.session.clientInfo.Name);
        setViewText(R.id.et_name, AppGlobals.session.currentUser.Name);
    }

    public void personalInfo(View view) {
        Bundle bundle = new Bundle();
        // Opens the info screen for the signed-in user, so isSelf is true there and editing is
        // enabled.
        bundle.putInt("memberId", AppGlobals.session.currentUser.ID);
        openActivity(MemberInfoActivity.class, AppGlobals.session.currentUser.Name,
                bundle);
    }

    public void systemSetting(View view) {
        openActivity(SettingActivity.class, getString(R.string.cmd_sys_setting));
    }

}
