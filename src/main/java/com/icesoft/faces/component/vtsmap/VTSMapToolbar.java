/*
 * UIPanel for a map toolbar with a fixed renderer type and a style class that
 * Util.getQualifiedStyleClass qualifies, passing iceVtsMapTlbr as the default and styleClass as
 * the attribute name.
 */
package com.icesoft.faces.component.vtsmap;

import com.icesoft.faces.component.ext.taglib.Util;

import javax.faces.component.UIPanel;

public class VTSMapToolbar extends UIPanel 
{
	public static final String COMPONENET_TYPE = "com.icesoft.faces.VTSMapToolbar";
	public static final String DEFAULT_RENDERER_TYPE = "com.icesoft.faces.VTSMapToolbarRenderer";

	// StyleClass used for the toolbar.
    private String styleClass;

	public String getComponentType() 
	{		
		return(COMPONENET_TYPE);
    }
	
	/**
	 * This returns the constant whatever value setRendererType has been given.
	 */
	public String getRendererType()
	{        
		return(DEFAULT_RENDERER_TYPE);
    }
	
	public void setStyleClass(String styleClass) 
	{
        this.styleClass = styleClass;
    }

	public String getStyleClass()
	{
        return Util.getQualifiedStyleClass(this, styleClass, "iceVtsMapTlbr", "styleClass");
    }
	
}
