/*
 * Callback for taps on a list item or, via where, on one of its sub-views.
 */
package com.jaltarel.he.utils;

public interface OnItemClickListener<T> {

    public void onItemClick(T entity, int position);

    public void onSubItemClick(T entity, int position, int where);
}
