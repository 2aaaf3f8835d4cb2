/*
 * Contract for a toolbar that stores primary page data and a single menu action, draws that action
 * in attach and clears all of it in reset.
 */
package app.toolbar;

import android.content.Context;

public interface ToolbarControl {

    void attach(Context context);

    String getPrimaryKey();

    void reset();

    void setMenuItemData(String iLabel, String iTarget, String iIcon);

    String getPrimaryUrl();

    String getPrimaryTitle();

    void setPrimaryData(String primaryTitle, String primaryUrl, String primaryKey);
}
