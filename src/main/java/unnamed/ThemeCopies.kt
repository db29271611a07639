package unnamed

/** Copies this bean, leaving its two trailing flags at their default values. */
fun AddressBean.copyWithFlags(): AddressBean =
    AddressBean(
        id, name, country, province, city, district, street,
        latitude, longitude, timeZone, postalCode, adCode, fullAddress
    )

/** The name the address pages use for [copyWithFlags]. */
fun AddressBean.deepCopy(): AddressBean = copyWithFlags()
