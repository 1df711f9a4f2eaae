package com.zenlazo.support.example;

import com.icesoft.faces.component.vtsmap.VTSMoveEvent;

import javax.faces.event.ActionEvent;

/**
 * Backing bean for the example map page: it gives the map its first features, receives the saved
 * ones, and keeps the last move event so that the page can show the map's new view.
 */
public class MapBean
{
    // a point and a polygon, as GeoJSON
    private String features = "{\"type\":\"FeatureCollection\",\"features\":["
            + "{\"type\":\"Feature\",\"properties\":{},\"geometry\":{\"type\":\"Point\",\"coordinates\":[20,10]}},"
            + "{\"type\":\"Feature\",\"properties\":{},\"geometry\":{\"type\":\"Polygon\","
            + "\"coordinates\":[[[-60,-20],[-20,-20],[-20,20],[-60,20],[-60,-20]]]}}]}";

    private VTSMoveEvent lastMove;

    public String getFeatures()
    {
        return features;
    }

    public void setFeatures(String features)
    {
        this.features = features;
    }

    public VTSMoveEvent getLastMove()
    {
        return lastMove;
    }

    public void moved(ActionEvent event)
    {
        lastMove = (VTSMoveEvent) event;
    }
}
