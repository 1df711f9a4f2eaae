package com.icesoft.faces.component.vtsmap;

import javax.faces.component.UIComponent;
import javax.faces.webapp.UIComponentTag;
import javax.servlet.jsp.JspException;

/**
 * JSF tag for the pan buttons component. It only supplies the component and renderer types;
 * everything else defers to UIComponentTag.
 */
public class VTSMapToolbarPanButtonsTag extends UIComponentTag {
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
        return "com.icesoft.faces.VTSMapToolbarPanButtons";
    }

    public String getRendererType() {
        return "com.icesoft.faces.VTSMapToolbarPanButtonsRenderer";
    }

    public void release() {
        super.release();
    }

    /**
     * Any exception from the base class is printed and then rethrown wrapped in a
     * RuntimeException, because this override declares no checked exceptions.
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
     * JspException passes through unchanged, and any other Throwable, Errors included, is wrapped.
     * Callers therefore only ever see the declared JspException.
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
     * A missing class is rethrown as NoClassDefFoundError with the original exception as its
     * cause. Being an Error, it needs no throws clause, and when thrown from the static block it
     * fails initialization of this tag class.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

    static {
        // Each cached Class field is looked up only while it is still null. Here it is always
        // null, so every lookup runs once.
        actionListenerArgs = new Class[]{actionEventClass == null ? actionEventClass = loadClass("javax.faces.event.ActionEvent") : actionEventClass};
        validatorArgs = new Class[]{facesContextClass == null ? facesContextClass = loadClass("javax.faces.context.FacesContext") : facesContextClass, uiComponentClass == null ? uiComponentClass = loadClass("javax.faces.component.UIComponent") : uiComponentClass, objectClass == null ? objectClass = loadClass("java.lang.Object") : objectClass};
        valueChangeListenerArgs = new Class[]{valueChangeEventClass == null ? valueChangeEventClass = loadClass("javax.faces.event.ValueChangeEvent") : valueChangeEventClass};
    }
}
