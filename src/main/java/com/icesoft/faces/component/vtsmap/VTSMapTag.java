package com.icesoft.faces.component.vtsmap;

import javax.faces.component.ActionSource;
import javax.faces.component.UIComponent;
import javax.faces.event.ActionEvent;
import javax.faces.webapp.UIComponentTag;

/**
 * <p>VTSMap Component Tag Handler Class.</p>
 */

public class VTSMapTag extends UIComponentTag
{
    // parameter types of the action listener method binding
    private static Class[] actionListenerArgs = {ActionEvent.class};

    // "edit" shows the toolbar's edit tools
    private String mode = null;
    private String styleClass = null;
    // GeoJSON text of the features
    private String features = null;
    // method binding that receives the VTSMoveEvent
    private String actionListener = null;

    public String getComponentType()
	{
		return VTSMap.COMPONENT_TYPE;
    }

    public String getRendererType()
	{
        return VTSMap.DEFAULT_RENDERER_TYPE;
    }

    public void release()
	{
        super.release();
        this.mode = null;
        this.styleClass = null;
        this.features = null;
        this.actionListener = null;
    }

    /**
     * A "#{...}" value becomes a value binding, a literal goes into the attributes map.
     */
    private void setProperty(UIComponent _component, String name, String value)
    {
		if(value != null)
		{
			if (isValueReference(value))
				_component.setValueBinding(name, getFacesContext().getApplication().createValueBinding(value));
			else
				_component.getAttributes().put(name, value);
		}
    }

    protected void setProperties(UIComponent _component)
    {
		super.setProperties(_component);
		setProperty(_component, "mode", this.mode);
		setProperty(_component, "styleClass", this.styleClass);
		setProperty(_component, "features", this.features);
		if(this.actionListener != null)
		{
			((ActionSource)_component).setActionListener(getFacesContext().getApplication()
					.createMethodBinding(this.actionListener, actionListenerArgs));
		}
    }

    public void setMode(String mode)
	{
        this.mode = mode;
    }

    public void setStyleClass(String styleClass)
	{
        this.styleClass = styleClass;
    }

    public void setFeatures(String features)
	{
        this.features = features;
    }

    public void setActionListener(String actionListener)
	{
        this.actionListener = actionListener;
    }
}
