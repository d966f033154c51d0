/*
 * Root of the feed XML. It holds optional info and urgent texts, which stay empty strings when
 * absent, and the marker elements placed directly under the root. Non-strict mode lets Simple XML
 * skip elements and attributes that are not mapped here.
 */
package com.bravino.dxflights.utils.xml;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "markers", strict = false)
public class DataObject {

	@Element(name = "info", required = false)
	private String info = "";
	@Element(name = "urgent", required = false)
	private String urgent = "";

	@ElementList(inline = true, name = "marker")
	private List<DataMarker> markers;

	public String getInfo() {
		return info;
	}

	public List<DataMarker> getMarkers() {
		return markers;
	}

	public String getUrgent() {
		return urgent;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public void setMarkers(List<DataMarker> markers) {
		this.markers = markers;
	}

	public void setUrgent(String urgent) {
		this.urgent = urgent;
	}
}
