package com.icesoft.faces.component.vtsmap;

import javax.faces.component.UIComponent;
import javax.faces.webapp.UIComponentTag;
import javax.servlet.jsp.JspException;

/**
 * JSF tag for the zoom buttons. Its component type comes from
 * VTSMapToolbarZoomButtons.COMPONENT_TYPE, so the two cannot drift apart.
 */
public class VTSMapToolbarZoomButtonsTag extends UIComponentTag {
    private static Class[] actionArgs = new Class[0];
    private static Class[] actionListenerArgs;
    private static Class[] validatorArgs;
    private static Class[] valueChangeListenerArgs;
    static Class actionEventClass;
    static Class facesContextClass;
    static Class uiComponentClass;
    static Class objectClass;
    static Class valueChangeEventClass;

    public String getComponentType() {
        return VTSMapToolbarZoomButtons.COMPONENT_TYPE;
    }

    public String getRendererType() {
        return "com.icesoft.faces.VTSMapToolbarZoomButtonsRenderer";
    }

    public void release() {
        super.release();
    }

    /**
     * Failures from the base class are printed, then rethrown as RuntimeException, since no
     * checked exception may escape this method.
     */
    protected void setProperties(UIComponent _component) {
        try {
            super.setProperties(_component);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /**
     * Apart from JspException, which is rethrown unchanged, any Throwable is wrapped in a
     * JspException.
     */
    public int doStartTag() throws JspException {
        int rc = 0;
        try {
            rc = super.doStartTag();
        } catch (JspException e) {
            throw e;
        } catch (Throwable t) {
            throw new JspException(t);
        }
        return rc;
    }

    public int doEndTag() throws JspException {
        int rc = 0;
        try {
            rc = super.doEndTag();
        } catch (JspException e) {
            throw e;
        } catch (Throwable t) {
            throw new JspException(t);
        }
        return rc;
    }

    /**
     * Reports a missing class as NoClassDefFoundError with the cause attached, so no checked
     * exception leaks out of the static initializer.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

    static {
        // Every field starts null, so each Class is resolved exactly once, during class
        // initialization. A missing class aborts initialization.
        actionListenerArgs = new Class[]{actionEventClass == null ? actionEventClass = loadClass("javax.faces.event.ActionEvent") : actionEventClass};
        validatorArgs = new Class[]{facesContextClass == null ? facesContextClass = loadClass("javax.faces.context.FacesContext") : facesContextClass, uiComponentClass == null ? uiComponentClass = loadClass("javax.faces.component.UIComponent") : uiComponentClass, objectClass == null ? objectClass = loadClass("java.lang.Object") : objectClass};
        valueChangeListenerArgs = new Class[]{valueChangeEventClass == null ? valueChangeEventClass = loadClass("javax.faces.event.ValueChangeEvent") : valueChangeEventClass};
    }
}
