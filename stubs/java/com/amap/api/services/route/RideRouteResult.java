/*
 * Stand-in for the AMap search SDK's RideRouteResult: only named by the search listener; the app searches
 * driving routes alone, so none is ever made.
 */
package com.amap.api.services.route;

public class RideRouteResult {
}
