// Stands in for the framework's NSDisposableRegistry. The archives only hand it on, so it holds
// nothing here.
package com.webobjects.foundation;

public class NSDisposableRegistry {
}
