// Stand-in for FlowLayout's com.zhy.view.flowlayout.TagAdapter: only the type, for a field the app
// declares and never uses.
package com.zhy.view.flowlayout;

public abstract class TagAdapter<T> {
}
