/*
 * Mutable record identified by its name. All fields are package-visible and are set directly by
 * package code; NodeRealizer reads hotSpotPainter and hotSpotFinder from it.
 */
package app.realizer;

import v.U.v.va;

/**
 * A named set of implementations, one per key type RealizerRegistry knows; unset keys stay null.
 */
final class RealizerConfig {
	final String name;
	lo loImpl;
	HT htImpl;
	vh hotSpotFinder;
	FK hotSpotPainter;
	vO voImpl;
	ln lnImpl;
	sM smImpl;
	vv vvImpl;
	l6 l6Impl;
	oK okImpl;
	qn qnImpl;
	va vaImpl;
	lw lwImpl;
	Fb configurator;
	f0 f0Impl;
	q9 q9Impl;
	v7 v7Impl;

	RealizerConfig(String name) {
		this.name = name;
	}
}
