package com.icesoft.faces.component.vtsmap;

import com.icesoft.faces.component.ext.taglib.Util;

import java.util.Map;

import javax.faces.component.UICommand;
import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

/**
 * The map: parent of its layers, controls and toolbar. It keeps the view the browser last posted
 * (latitude, longitude, zoom level) and the features as GeoJSON text, and as an ActionSource it
 * hands a VTSMoveEvent to its action listener when the view changes.
 */
public class VTSMap extends UICommand
{
	public static final String COMPONENT_TYPE = "com.icesoft.faces.VTSMap";
	public static final String DEFAULT_RENDERER_TYPE = "com.icesoft.faces.VTSMapRenderer";

	// "edit" shows the toolbar's edit tools
	private String mode;
	private String styleClass;
	// GeoJSON text of the map's features
	private String features;
	private double latitude;
	private double longitude;
	private int zoomLevel;

	public VTSMap()
	{
		setRendererType(DEFAULT_RENDERER_TYPE);
	}

	public String getComponentType()
	{
		return(COMPONENT_TYPE);
	}

	public void decode(FacesContext context)
	{
		Map map = context.getExternalContext().getRequestParameterMap();
		String clientId = getClientId(context);
		// A field that is not posted keeps the map's own value.
		double newLatitude = map.containsKey(clientId + ":latitude") ? Double.parseDouble((String) map.get(clientId + ":latitude")) : latitude;
		double newLongitude = map.containsKey(clientId + ":longitude") ? Double.parseDouble((String) map.get(clientId + ":longitude")) : longitude;
		int newZoomLevel = map.containsKey(clientId + ":zoomLevel") ? Integer.parseInt((String) map.get(clientId + ":zoomLevel")) : zoomLevel;
		if (newLatitude != latitude || newLongitude != longitude || newZoomLevel != zoomLevel)
		{
			queueEvent(new VTSMoveEvent(this, latitude, newLatitude, longitude, newLongitude, zoomLevel, newZoomLevel));
			latitude = newLatitude;
			longitude = newLongitude;
			zoomLevel = newZoomLevel;
		}
		String postedFeatures = (String) map.get(clientId + ":features");
		if (postedFeatures != null)
		{
			ValueBinding vb = getValueBinding("features");
			if (vb != null)
				vb.setValue(context, postedFeatures);
			else
				features = postedFeatures;
		}
	}

	// the local value, else the value binding's
	private String getValue(String value, String name)
	{
		ValueBinding vb = getValueBinding(name);
		return value != null || vb == null ? value : (String) vb.getValue(getFacesContext());
	}

	public String getMode()
	{
		return getValue(mode, "mode");
	}

	public void setMode(String mode)
	{
		this.mode = mode;
	}

	public String getStyleClass()
	{
		return Util.getQualifiedStyleClass(this, getValue(styleClass, "styleClass"), "iceVtsMap", "styleClass");
	}

	public void setStyleClass(String styleClass)
	{
		this.styleClass = styleClass;
	}

	public String getFeatures()
	{
		return getValue(features, "features");
	}

	public void setFeatures(String features)
	{
		this.features = features;
	}

	public double getLatitude()
	{
		return latitude;
	}

	public double getLongitude()
	{
		return longitude;
	}

	public int getZoomLevel()
	{
		return zoomLevel;
	}

	public Object saveState(FacesContext context)
	{
		return new Object[] {super.saveState(context), mode, styleClass, features,
				Double.valueOf(latitude), Double.valueOf(longitude), Integer.valueOf(zoomLevel)};
	}

	public void restoreState(FacesContext context, Object state)
	{
		Object[] values = (Object[]) state;
		super.restoreState(context, values[0]);
		mode = (String) values[1];
		styleClass = (String) values[2];
		features = (String) values[3];
		latitude = ((Double) values[4]).doubleValue();
		longitude = ((Double) values[5]).doubleValue();
		zoomLevel = ((Integer) values[6]).intValue();
	}
}
