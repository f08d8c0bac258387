/*
 * Static helpers that pass Step objects to the a_2 instance from getDatabase(). That instance is
 * created on first use from the app instance and the name "pelmenia", then reused. findStep
 * matches the step_date column against the given string.
 */
package com.pelmenia.app.database;

import com.b.a.a_2;
import com.b.a.a.c.g;
import com.b.a.b.b_2;
import com.pelmenia.app.GuanaiApp;
import com.pelmenia.app.model.step.Step;
import com.pelmenia.app.util.LogUtils;

public class StepDao {
	
	private static a_2 database;

	/**
	 * a(false) is called once, right after the instance is created, and never on the cached path.
	 */
	static public a_2 getDatabase(){
		if(database == null){
			database = a_2.a(GuanaiApp.getInstance(), "pelmenia");
			database.a(false);
		}
		return database;
	}
	
	public static Step findStep(String stepDate){
		Step step = null;
		try {
			// Any exception leaves step null. Its message is logged only in debug builds.
			step = getDatabase().a(g.a(Step.class).a("step_date", "=", stepDate));
		} catch (Exception e) {
			if(LogUtils.isDebug()){
				LogUtils.logError("" + e.getMessage());
			}
		}
		return step;
	}
	
	public static void saveStep(Step step){
		try {
			// A b_2 thrown here is caught and dropped, so the caller gets no signal from it.
			getDatabase().b(step);
		} catch (b_2 e) {
		}
	}
	
	public static void updateStep(Step step){
		try {
			// b_2 is caught and ignored here, just as in saveStep.
			getDatabase().a(step, new String[0]);
		} catch (b_2 e) {
		}
	}
	
}
