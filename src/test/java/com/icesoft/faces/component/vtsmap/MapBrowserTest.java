/*
 * Drives the example map page in headless Chromium through Selenium, starting a fresh browser for
 * every test so that each has its own server session. Each test first waits until the page's
 * script has registered the map under f:m with a base layer, then reads and changes the map's
 * state by running JavaScript in the page and by clicking toolbar buttons and choosing edit
 * actions. Some tests also wait for the server's answer: the moved text it sends back, or the
 * count of answered bridge posts. The static driver and wait are replaced by startBrowser before
 * every test.
 */
package com.icesoft.faces.component.vtsmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.chrome.ChromeOptions;
import org.openqa.selenium.interactions.Actions;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.Select;
import org.openqa.selenium.support.ui.WebDriverWait;

/** The example map page in headless Chromium (Debian's chromium and chromedriver). */
public class MapBrowserTest {
    private static ChromeDriver driver;
    private static WebDriverWait wait;

    // a browser a test, so that each has its own session
    @Before
    public void startBrowser() {
        // The driver and browser paths are fixed, so these tests run only where both are installed
        // at those paths.
        System.setProperty("webdriver.chrome.driver", "/usr/bin/chromedriver");
        ChromeOptions options = new ChromeOptions();
        options.setBinary("/usr/bin/chromium");
        options.addArguments("--headless", "--no-sandbox", "--disable-gpu", "--disable-background-networking",
                "--disable-component-update", "--disable-sync", "--no-first-run", "--window-size=800,600");
        driver = new ChromeDriver(options);
        wait = new WebDriverWait(driver, Duration.ofSeconds(10));
        load();
    }

    @After
    public void stopBrowser() {
        driver.quit();
    }

    private void load() {
        driver.get(AppClient.BASE + "map.iface");
        // wait.until polls until the script returns something other than null or false, so an
        // unregistered map (undefined, returned as null) and a missing base layer (false) both
        // keep it waiting, for up to ten seconds.
        wait.until(d -> js("return Ice.VTSMap.maps['f:m'] && Ice.VTSMap.maps['f:m'].baseLayer != null"));
    }

    private static Object js(String script) {
        return ((JavascriptExecutor) driver).executeScript(script);
    }

    private static double number(String expression) {
        // Whole numbers come back as Long and others as Double, so Number covers both.
        return ((Number) js("return Ice.VTSMap.maps['f:m']." + expression)).doubleValue();
    }

    private void click(String title) {
        // The colon in the client id has to be escaped in a CSS selector; buttons are found by
        // their title inside the toolbar div.
        driver.findElement(By.cssSelector("#f\\:tools img[title='" + title + "']")).click();
    }

    @Test
    public void mapShowsItsLayerAndControl() {
        assertEquals("Grid", js("return Ice.VTSMap.maps['f:m'].baseLayer.name"));
        assertEquals(2, number("features.features.length"), 0);
        assertEquals(1, number("getControlsByClass('OpenLayers.Control.PanZoom').length"), 0);
    }

    @Test
    public void panButtonsMoveTheCenterThatWay() {
        double longitude = number("getCenter().lon");
        click("west");
        assertTrue(number("getCenter().lon") < longitude);
        double latitude = number("getCenter().lat");
        click("north");
        assertTrue(number("getCenter().lat") > latitude);
    }

    @Test
    public void zoomButtonChangesZoomAndTheServerGetsTheMove() {
        double zoom = number("getZoom()");
        click("zoomIn");
        // The lambda captures the zoom read before the click and waits for exactly one level more.
        wait.until(d -> number("getZoom()") == zoom + 1);
        // The text comes from the server's answer to the move; the center stays at 0.0, 0.0, and
        // the cast drops the fraction, so a start zoom of 2.0 expects "zoom 3".
        wait.until(ExpectedConditions.textToBe(By.id("f:moved"),
                "Moved to latitude 0.0, longitude 0.0, zoom " + (int) (zoom + 1)));
        // the server's answer left the map in place
        assertTrue((Boolean) js("return document.getElementById('f:m:map:div').contains(Ice.VTSMap.maps['f:m'].viewPortDiv)"));
    }

    @Test
    public void editActionSwitchesTheTool() {
        Select actions = new Select(driver.findElement(By.id("f:edit:editAction")));
        actions.selectByVisibleText("Drag Feature");
        // Choosing an option turns its tool on and the previous tool off, as the next checks show.
        assertTrue((Boolean) js("return Ice.VTSMap.maps['f:m'].tools.drag.active"));
        actions.selectByVisibleText("Select Feature");
        assertTrue((Boolean) js("return Ice.VTSMap.maps['f:m'].tools.select.active"));
        assertFalse((Boolean) js("return Ice.VTSMap.maps['f:m'].tools.drag.active"));
        actions.selectByVisibleText("Navigate");
        assertFalse((Boolean) js("return Ice.VTSMap.maps['f:m'].tools.select.active"));
    }

    @Test
    public void deleteRemovesTheSelectedFeatureAndSaveSendsTheRest() {
        new Select(driver.findElement(By.id("f:edit:editAction"))).selectByVisibleText("Select Feature");
        // click on the point feature
        WebElement map = driver.findElement(By.id("f:m:map:div"));
        // Pixel position, inside the map, of the point feature at longitude 20, latitude 10.
        int x = (int) number("getPixelFromLonLat(new OpenLayers.LonLat(20, 10)).x");
        int y = (int) number("getPixelFromLonLat(new OpenLayers.LonLat(20, 10)).y");
        // moveToElement measures its offset from the element's center, hence subtracting half the
        // size: in a 400 by 300 map, a point at pixel 250, 100 becomes offset 50, -50.
        new Actions(driver).moveToElement(map, x - map.getSize().width / 2, y - map.getSize().height / 2).click().perform();
        assertEquals(1, number("features.selectedFeatures.length"), 0);
        driver.findElement(By.id("f:m:deleteButton")).click();
        assertEquals(1, number("features.features.length"), 0);
        assertEquals("OpenLayers.Geometry.Polygon", js("return Ice.VTSMap.maps['f:m'].features.features[0].geometry.CLASS_NAME"));

        // Counted before the click so that the wait below ends only when the save's post has been
        // answered.
        double posts = posts();
        driver.findElement(By.id("f:m:saveButton")).click();
        wait.until(d -> posts() > posts);
        // a new view of the page gets its features from the bean
        load();
        assertEquals(1, number("features.features.length"), 0);
    }

    // how many of the bridge's posts have been answered
    private static double posts() {
        // A resource timing entry exists only once its response has arrived, so the count grows
        // only with answered posts.
        return ((Number) js("return performance.getEntriesByType('resource')"
                + ".filter(function(e) { return e.name.indexOf('send-receive-updates') >= 0; }).length")).doubleValue();
    }
}
