/*
 * Action event describing a map move: the latitude, longitude and zoom level before and after the
 * change. The full constructor fills all six values at once. Each getter and setter reads or
 * writes its field directly, with no range check.
 */
package com.icesoft.faces.component.vtsmap;

import javax.faces.component.UIComponent;
import javax.faces.event.ActionEvent;

public class VTSMoveEvent extends ActionEvent {
    private double oldLatitude;
    private double newLatitude;
    private double oldLongitude;
    private double newLongitude;
    private int oldZoomLevel;
    private int newZoomLevel;

    /**
     * No values are given here, so all six stay at their defaults of 0.0 and 0 until the setters
     * are called.
     */
    public VTSMoveEvent(UIComponent component) {
        super(component);
    }

    /**
     * Values are passed as old/new pairs per quantity: latitude first, then longitude, then zoom
     * level. Swapping the two values in a pair records the move backwards without any error.
     */
    public VTSMoveEvent(UIComponent component, double oldLatitude, double newLatitude, double oldLongitude, double newLongitude, int oldZoomLevel, int newZoomLevel) {
        super(component);
        this.oldLatitude = oldLatitude;
        this.newLatitude = newLatitude;
        this.oldLongitude = oldLongitude;
        this.newLongitude = newLongitude;
        this.oldZoomLevel = oldZoomLevel;
        this.newZoomLevel = newZoomLevel;
    }

    public double getOldLatitude() {
        return this.oldLatitude;
    }

    public void setOldLatitude(double oldLatitude) {
        this.oldLatitude = oldLatitude;
    }

    public double getNewLatitude() {
        return this.newLatitude;
    }

    public void setNewLatitude(double newLatitude) {
        this.newLatitude = newLatitude;
    }

    public double getOldLongitude() {
        return this.oldLongitude;
    }

    public void setOldLongitude(double oldLongitude) {
        this.oldLongitude = oldLongitude;
    }

    public double getNewLongitude() {
        return this.newLongitude;
    }

    public void setNewLongitude(double newLongitude) {
        this.newLongitude = newLongitude;
    }

    public int getOldZoomLevel() {
        return this.oldZoomLevel;
    }

    public void setOldZoomLevel(int oldZoomLevel) {
        this.oldZoomLevel = oldZoomLevel;
    }

    public int getNewZoomLevel() {
        return this.newZoomLevel;
    }

    public void setNewZoomLevel(int newZoomLevel) {
        this.newZoomLevel = newZoomLevel;
    }
}
