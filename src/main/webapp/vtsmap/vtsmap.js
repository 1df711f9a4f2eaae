/*
 * Ice.VTSMap: the client side of the vtsmap components, on OpenLayers 2. The components write
 * calls to it; the map's view and features go back to the server in the map's hidden fields.
 * Load it after the ICEfaces bridge, which defines Ice.
 */
Ice.VTSMap = {
    // client id of the map under the mouse
    activeMap: null,
    maps: {},

    // the hidden field id + ':' + name of a map, layer or control
    field: function(id, name) {
        return document.getElementById(id + ':' + name);
    },

    // the map for mapId, made on first use in its map div, with a layer for its features
    getMap: function(mapId) {
        var map = this.maps[mapId];
        if (!map) {
            map = new OpenLayers.Map(mapId + ':map:div', {controls: [new OpenLayers.Control.Navigation()]});
            var text = this.field(mapId, 'features').value;
            map.features = new OpenLayers.Layer.Vector('Features');
            map.features.addFeatures(text ? new OpenLayers.Format.GeoJSON().read(text) : []);
            map.addLayer(map.features);
            map.tools = {
                select: new OpenLayers.Control.SelectFeature(map.features),
                drag: new OpenLayers.Control.DragFeature(map.features)
            };
            map.addControls([map.tools.select, map.tools.drag]);
            map.events.register('moveend', this, function() { this.moved(mapId); });
            this.maps[mapId] = map;
        }
        return map;
    },

    addLayer: function(mapId, layerId) {
        var map = this.getMap(mapId);
        map.addLayer(eval('new OpenLayers.Layer.' + this.field(layerId, 'layer').value));
        if (map.baseLayer && !map.getCenter()) {
            map.setCenter(new OpenLayers.LonLat(parseFloat(this.field(mapId, 'longitude').value),
                parseFloat(this.field(mapId, 'latitude').value)), parseInt(this.field(mapId, 'zoomLevel').value, 10));
        }
    },

    addControl: function(mapId, controlId) {
        this.getMap(mapId).addControl(eval('new OpenLayers.Control.' + this.field(controlId, 'control').value));
    },

    // pans by a quarter of the view
    pan: function(mapId, x, y) {
        var map = this.getMap(mapId);
        map.pan(x * map.getSize().w / 4, y * map.getSize().h / 4, {animate: false});
    },
    goWest: function(mapId) { this.pan(mapId, -1, 0); },
    goEast: function(mapId) { this.pan(mapId, 1, 0); },
    goNorth: function(mapId) { this.pan(mapId, 0, -1); },
    goSouth: function(mapId) { this.pan(mapId, 0, 1); },
    zoomIn: function(mapId) { this.getMap(mapId).zoomIn(); },
    zoomOut: function(mapId) { this.getMap(mapId).zoomOut(); },

    // the chosen option's value is key:label; navigate, select or drag
    toggleEditAction: function(mapId, select) {
        var map = this.getMap(mapId);
        var key = select.value.split(':')[0];
        for (var name in map.tools) {
            if (name == key) map.tools[name].activate(); else map.tools[name].deactivate();
        }
        var navigation = map.getControlsByClass('OpenLayers.Control.Navigation')[0];
        if (map.tools[key]) navigation.deactivate(); else navigation.activate();
    },

    deleteFeatures: function(mapId) {
        var map = this.getMap(mapId);
        var selected = map.features.selectedFeatures.slice();
        map.tools.select.unselectAll();
        map.features.destroyFeatures(selected);
    },

    saveFeatures: function(mapId) {
        var map = this.getMap(mapId);
        // OpenLayers' own writer: the browser's JSON.stringify follows the bridge's Array toJSON
        this.field(mapId, 'features').value = new OpenLayers.Format.GeoJSON({nativeJSON: false}).write(map.features.features);
        this.submit(mapId);
    },

    // after a move or zoom the new view goes to the server, which fires the move event
    moved: function(mapId) {
        var map = this.getMap(mapId);
        var center = map.getCenter();
        var view = {latitude: center.lat, longitude: center.lon, zoomLevel: map.getZoom()};
        var changed = false;
        for (var name in view) {
            var field = this.field(mapId, name);
            if (parseFloat(field.value) != view[name]) {
                field.value = view[name];
                changed = true;
            }
        }
        if (changed) this.submit(mapId);
    },

    submit: function(mapId) {
        iceSubmit(this.field(mapId, 'features').form, null, null);
    }
};
