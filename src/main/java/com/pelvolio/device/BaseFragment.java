/*
 * Fragment base with empty click and task-result handlers, so subclasses override only the
 * callbacks they use.
 */
package com.pelvolio.device;

import android.support.v4.app.Fragment;
import android.view.View;

import com.pelvolio.common.TaskResult;

public class BaseFragment extends Fragment implements View.OnClickListener {
	@Override
	public void onClick(View view){
		
	}
	
	public void onTaskResult(Class type, TaskResult result) {
		
	}
}
