// Stand-in for MapPoi of the Baidu map SDK: a labelled place tapped on the map (the plain stand-in map shows none).
package com.baidu.mapapi.map;

public final class MapPoi {
}
