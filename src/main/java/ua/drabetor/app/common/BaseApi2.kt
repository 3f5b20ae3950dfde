/*
 * Marker type that the execute extension accepts as its receiver.
 */
package ua.drabetor.app.common

interface BaseApi2
