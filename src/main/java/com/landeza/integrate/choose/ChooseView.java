/*
 * Dialog that shows a tappable list of choices through ChooseAdapter and reports a login cancel
 * when it is closed with the back key. Build it with create, then call setChooseListener before
 * showing it, since that call sets the layout and attaches the list.
 */
package com.landeza.integrate.choose;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.ListView;

import com.landeza.integrate.helper.SDKHelper;
import com.landeza.integrate.util.ResourceUtil;

public class ChooseView extends Dialog
{
    private Context context;
    
    /**
     * Set only by create; an instance made directly through a constructor leaves it null, so
     * setChooseListener and setItemClickEnable need an instance from create.
     */
    private ChooseAdapter adapter;
    
    public ChooseView(Context context)
    {
        super(context);
        this.context = context;
    }
    
    public ChooseView(Context context, int themeResId)
    {
        super(context, themeResId);
        this.context = context;
    }
    
    public static ChooseView create(Context context)
    {
        int id = ResourceUtil.getStyleId(context, "Transparent");
        ChooseView view = new ChooseView(context, id);
        // The title feature must be requested before any content view is set, and
        // setChooseListener sets it later.
        view.requestWindowFeature(Window.FEATURE_NO_TITLE);
        view.getWindow().getAttributes().gravity = Gravity.CENTER;
        ChooseAdapter adapter = new ChooseAdapter(context, view);
        view.setListAdapter(adapter);
        return view;
    }
    
    public void setChooseListener(ChooseListener listener)
    {
        adapter.setListener(listener);
        // The layout is set here rather than in create, so each call reinflates the dialog content
        // and binds a fresh ListView to the same adapter.
        setContentView(ResourceUtil.getLayoutId(context, "dialog_choose_login_way"));
        ListView list = (ListView)findViewById(ResourceUtil.getId(context, "login_way_list"));
        list.setAdapter(adapter);
    }
    
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        // Runs after the default back handling of the dialog, so the game hears of the cancel once
        // that handling is done.
        SDKHelper.loginCancel();
    }
    
    private void setListAdapter(ChooseAdapter adapter)
    {
        this.adapter = adapter;
    }
    
    public void setItemClickEnable(boolean isClickAble)
    {
        adapter.setItemClickEnable(isClickAble);
    }
}
