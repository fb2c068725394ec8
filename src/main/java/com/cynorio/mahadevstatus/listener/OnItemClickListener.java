/*
 * Callback that receives a clicked list item and its position.
 */
package com.cynorio.mahadevstatus.listener;

public interface OnItemClickListener {
    void onItemClick(Object item, int position);
}
