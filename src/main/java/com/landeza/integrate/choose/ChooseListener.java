package com.landeza.integrate.choose;

import android.content.Context;
import android.view.View;

public interface ChooseListener
{
    int onItemCount();
    
    String onCreateItem(Context context);
    
    void onModifyItem(Context context, View convertView, int position);
    
    void onItemClick(Context context, int index);
}
