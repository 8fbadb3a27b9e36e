package com.garlaren.beneficiary.utils.camera

/**
 * Photo source chooser. FAQFragment only declares a field of this type and never calls it, so the
 * class has no members.
 */
class ChoosePhoto
