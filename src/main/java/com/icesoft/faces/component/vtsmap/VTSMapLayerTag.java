package com.icesoft.faces.component.vtsmap;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;
import javax.faces.webapp.UIComponentTag;
import javax.servlet.jsp.JspException;

/**
 * <p>VTSMapLayer Component Tag Handler Class.</p>
 */

public class VTSMapLayerTag extends UIComponentTag 
{
    // Type of layer - example Yahoo, WMS
    private String type = null;    

    /**
     * <p>Return the component type associated with this tag.</p>
     */
    public String getComponentType() 
	{
		// Must match the type the component registers under, which is
		// VTSMapLayer.getComponentType.
		return VTSMapLayer.COMPONENET_TYPE;
    }


    /**
     * <p>Return the renderer type associated with this tag.</p>
     */
    public String getRendererType() 
	{
        return("com.icesoft.faces.VTSMapLayerRenderer");
    }


    /**
     * <p>Release any allocated resources.</p>
     */
    public void release() 
	{
        super.release();
        // Clearing type keeps a reused tag handler from passing the old value to the next
        // component.
        this.type = null;
    }

    /**
     * A "#{...}" type becomes a value binding. A literal is put in the attributes map, which JSF
     * routes to setType. Any exception is printed and rethrown unchecked.
     */
    protected void setProperties(UIComponent _component)
    {
        try
        {
			super.setProperties(_component);
			
			if(this.type != null)
			{
				if (isValueReference(this.type))
				{
					ValueBinding _vb = getFacesContext().getApplication().createValueBinding(this.type);
					_component.setValueBinding("type", _vb);
				}
				else
				{
					_component.getAttributes().put("type", this.type);
				}
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			throw new RuntimeException(e);
		}
    }	
    
    public void setType(String type)
	{
        this.type = type;
    }    
    
    /**
     * <p>VTSMapLayer Tag override doStartTag </p>
     */
    public int doStartTag() throws JspException 
	{
        // A JspException is rethrown as is. Any other Throwable, Errors included, is wrapped in a
        // JspException.
        int rc = 0;
        try 
		{
            
            //Call the superclass method first
            rc = super.doStartTag();
            
        } 
		catch (JspException e) 
		{
            throw e;
        } 
		catch (Throwable t) 
		{
            throw new JspException(t);
        }
        return rc;
    }
        
    
    /**
     * <p>VTSMapLayer Tag override doEndTag.</p>
     */
    public int doEndTag() throws JspException 
	{
        int rc = 0;
        try 
		{

            //Call the super method first
            rc = super.doEndTag();

        } 
		catch (JspException e) 
		{
            throw e;
        } 
		catch (Throwable t) 
		{
            throw new JspException(t);
        }
        return rc;
    }
	   
	/**
	 * Method-binding parameter types: none for an action, ActionEvent, (FacesContext, UIComponent,
	 * Object) for a validator, and ValueChangeEvent.
	 */
	private static Class actionArgs[] = new Class[0];
	private static Class actionListenerArgs[] = {ActionEvent.class};
	private static Class validatorArgs[] = {
		FacesContext.class, UIComponent.class, Object.class
	};
	private static Class valueChangeListenerArgs[] = {ValueChangeEvent.class};
}
