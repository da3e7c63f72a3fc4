/*
 * Adds one city from a search result to the shared cities list and redraws the list by setting its
 * adapter again. The activity's loadMode chooses the behaviour. Mode 0 clears the old list before
 * the first city of a search. Mode 1 appends, saving the scroll position at index 0 and restoring
 * it at index count - 1. Any other mode adds nothing.
 */
package tat.example.ildar.seer.cities;

import java.util.ArrayList;

public final class AddCityRunnable implements Runnable {
    public final Cities_List_Activity activity;
    /**
     * These give the city's position in its response batch and the batch size. Only mode 1 reads
     * them, to save and restore the scroll position.
     */
    public final int index;
    public final int count;
    public final int groupId;
    public final double lat;
    public final double lng;
    public final String name;

    public AddCityRunnable(Cities_List_Activity activity, int groupId, double lat, double lng, String name, int index, int count){
        this.activity = activity;
        this.groupId = groupId;
        this.lat = lat;
        this.lng = lng;
        this.name = name;
        this.index = index;
        this.count = count;
    }

    @Override
    public final void run() {
        Cities_List_Activity activity = this.activity;
        // The mode is read when the runnable runs on the UI thread, not when it was posted.
        int mode = activity.loadMode;
        ArrayList<Cities_List_Activity.CityItem> cities = Cities_List_Activity.cities;
        int cityGroupId = groupId;
        double cityLat = lat;
        double cityLng = lng;
        String cityName = name;
        if (mode == 0) {
            // The first result of a new search replaces the old list
            if (!activity.listCleared) {
                activity.listCleared = true;
                cities.clear();
                activity.citiesList.setAdapter(activity.citiesAdapter);
            }
            cities.add(new Cities_List_Activity.CityItem(cityGroupId, cityLat, cityLng, cityName));
            // Setting the adapter again after every add makes the list redraw from the changed
            // shared data.
            activity.citiesList.setAdapter(activity.citiesAdapter);
        } else if (mode == 1) {
            // Appending keeps the scroll position of the list
            int cityIndex = index;
            // Only the first city of the batch records the position, before any adapter reset from
            // this batch can move it.
            if (cityIndex == 0) {
                activity.savedPosition = activity.citiesList.getFirstVisiblePosition();
            }
            cities.add(new Cities_List_Activity.CityItem(cityGroupId, cityLat, cityLng, cityName));
            activity.citiesList.setAdapter(activity.citiesAdapter);
            // The saved position is restored after the last city. For count 10 that is index 9.
            if (cityIndex == count - 1) {
                activity.citiesList.setSelection(activity.savedPosition);
            }
        }
    }
}
