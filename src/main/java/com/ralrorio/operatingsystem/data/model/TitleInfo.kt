/*
 * Builds an expandable group of ContentInfo children by passing the title and items to
 * ExpandableGroup.
 */
package com.ralrorio.operatingsystem.data.model

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup

class TitleInfo(title: String, items: List<ContentInfo>) :
    ExpandableGroup<ContentInfo>(title, items)
