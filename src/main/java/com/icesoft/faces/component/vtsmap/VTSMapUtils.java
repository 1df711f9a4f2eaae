/*
 * Static helpers for map components. loadParams turns UIParameter children into a possibly nested
 * map, which is the shape getParams walks to print a JavaScript-style object literal.
 * addHiddenField writes a hidden input carrying a value between page and server.
 */
package com.icesoft.faces.component.vtsmap;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.component.UIParameter;
import javax.faces.context.ResponseWriter;

public class VTSMapUtils {
    /**
     * Only UIParameter children count. A parameter with children becomes a nested HashMap that is
     * filled recursively, and a later parameter with the same name replaces an earlier one.
     */
    static void loadParams(UIComponent uiComponent, Map parameters) {
        Iterator children = uiComponent.getChildren().iterator();

        while(children.hasNext()) {
            UIComponent child = (UIComponent)children.next();
            if (child instanceof UIParameter) {
                if (child.getChildCount() > 0) {
                    Map value = new HashMap();
                    parameters.put(((UIParameter)child).getName(), value);
                    loadParams(child, value);
                } else {
                    parameters.put(((UIParameter)child).getName(), ((UIParameter)child).getValue());
                }
            }
        }

    }

    /**
     * Names and values are appended through toString without quotes, so {zoom=3, center={lat=5}}
     * gives "{zoom : 3, center : {lat : 5}}" in the map's iteration order. A null value prints as
     * null, and an empty map gives "{}".
     */
    static String getParams(Map paramsMap) {
        Iterator iterator = paramsMap.keySet().iterator();
        StringBuffer params = new StringBuffer();
        params.append("{");

        while(iterator.hasNext()) {
            String name = iterator.next().toString();
            params.append(name);
            params.append(" : ");
            Object value = paramsMap.get(name);
            if (value instanceof Map) {
                params.append(getParams((Map)value));
            } else {
                params.append(value);
            }

            if (iterator.hasNext()) {
                params.append(", ");
            }
        }

        params.append("}");
        return params.toString();
    }

    /**
     * The id and name attributes are both id + suffix, and a null value leaves out the value
     * attribute.
     */
    static void addHiddenField(ResponseWriter writer, UIComponent uiComponent, String id, String suffix, String value) throws IOException {
        writer.startElement("input", uiComponent);
        writer.writeAttribute("id", id + suffix, null);
        writer.writeAttribute("name", id + suffix, null);
        writer.writeAttribute("type", "hidden", null);
        if (value != null) {
            writer.writeAttribute("value", value, null);
        }

        writer.endElement("input");
    }
}
