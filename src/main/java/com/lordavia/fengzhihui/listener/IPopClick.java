/*
 * A single-method callback that is handed the View that was clicked.
 */
package com.lordavia.fengzhihui.listener;

import android.view.View;

public interface IPopClick {

    void callBack(View view);

}
