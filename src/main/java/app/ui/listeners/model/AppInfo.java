package app.ui.listeners.model;

import java.util.ArrayList;

/**
 * One entry of the server's app list.
 */
public class AppInfo {

    // The list home fetched last, which the exit screen shows.
    public static ArrayList<AppInfo> keptList = new ArrayList<>();

    public String appName;
    public String packageName;
    public String iconUrl;

    /**
     * Keeps a copy, so home's next fetch on its task thread doesn't change the list the exit
     * screen is showing.
     */
    public static void persistList(ArrayList<AppInfo> list) {
        keptList = new ArrayList<>(list);
    }
}
