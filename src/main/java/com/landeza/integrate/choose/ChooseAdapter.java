/*
 * List adapter that hands every decision to a ChooseListener: the row count, the layout name for
 * new rows, how each row is filled and what a tap does. A tap also dismisses the owning
 * ChooseView, and touch handling can be switched off for all rows at once.
 */
package com.landeza.integrate.choose;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.landeza.integrate.util.ResourceUtil;

public class ChooseAdapter extends BaseAdapter
{
    /**
     * Gates every touch on the rows; when false, touches get no dimming, trigger no click and are
     * left unconsumed.
     */
    private boolean isItemTouch = true;
    
    private ChooseListener listener;
    
    private Context context;
    
    private ChooseView chooseView;
    
    public ChooseAdapter(Context context, final ChooseView view)
    {
        super();
        this.context = context;
        this.chooseView = view;
    }
    
    public void setListener(ChooseListener listener)
    {
        this.listener = listener;
    }
    
    @Override
    public int getCount()
    {
        // The count comes straight from the listener, so setListener must run before the adapter
        // is attached to a list.
        return listener.onItemCount();
    }
    
    @Override
    public Object getItem(int position)
    {
        // The item is the boxed position itself; no model object is kept here.
        return position;
    }
    
    @Override
    public long getItemId(int position)
    {
        return position;
    }
    
    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        
        // A new row is inflated only when the list has no recycled view to offer; the listener
        // names the layout and ResourceUtil turns that name into a resource id.
        if (convertView == null)
        {
            String name = listener.onCreateItem(context);
            int layoutId = ResourceUtil.getLayoutId(context, name);
            convertView =
                LayoutInflater.from(context).inflate(layoutId, null);
        }
        
        // Runs on every call, recycled views included, so the listener must reset any state a
        // previous position left on the row.
        listener.onModifyItem(context, convertView, position);
        
        // The touch listener is replaced on every bind, so a recycled row always reports the
        // position it now shows rather than the one it was created for.
        convertView.setOnTouchListener(new View.OnTouchListener()
        {
            
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                if (isItemTouch)
                {
                    if (event.getAction() == MotionEvent.ACTION_DOWN)
                    {
                        // Dims the row while it is pressed; ACTION_UP and ACTION_CANCEL both
                        // restore full opacity.
                        v.setAlpha(0.5f);
                    }
                    else if (event.getAction() == MotionEvent.ACTION_UP)
                    {
                        v.setAlpha(1.0f);
                        
                        // The click reaches the listener before the dialog is dismissed, so the
                        // listener runs while the dialog is still showing.
                        listener.onItemClick(context, position);
                        chooseView.dismiss();
                    }
                    else if (event.getAction() == MotionEvent.ACTION_CANCEL)
                    {
                        v.setAlpha(1.0f);
                    }
                }
                
                // Returning true consumes ACTION_DOWN so the rest of the gesture, including
                // ACTION_UP, reaches this listener; returning false lets the touch fall through
                // untouched.
                return isItemTouch;
            }
        });
        
        return convertView;
    }
    
    public void setItemClickEnable(boolean isClickAble)
    {
        this.isItemTouch = isClickAble;
    }
    
}
